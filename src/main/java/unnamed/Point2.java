/*
 * Mutable integer point that can be written to and read from a Parcel, with value equality on x
 * and y. Writing and reading both use the order x then y, and CREATOR relies on that order to
 * rebuild a point.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Point2 implements Parcelable {
    public int x;
    public int y;

    public Point2() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel parcel) {
        this.x = parcel.readInt();
        this.y = parcel.readInt();
    }

    public boolean equals(Object obj) {
        // A null argument fails the instanceof test, so equals(null) is false.
        if (!(obj instanceof Point2)) {
            return false;
        }
        Point2 point = (Point2) obj;
        return this.x == point.x && this.y == point.y;
    }

    public int hashCode() {
        // Example: (1, 2) gives 32713 + 2 = 32715; large x values overflow and wrap around
        // silently.
        return (this.x * 32713) + this.y;
    }

    public String toString() {
        return "Point(" + this.x + ", " + this.y + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
    }

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies both coordinates; a null point throws.
     */
    public Point2(Point2 point) {
        this.x = point.x;
        this.y = point.y;
    }

    public static final Parcelable.Creator<Point2> CREATOR = new Parcelable.Creator<Point2>() {
        public Point2 createFromParcel(Parcel parcel) {
            Point2 point = new Point2();
            point.readFromParcel(parcel);
            return point;
        }

        public Point2[] newArray(int size) {
            // The array slots start as null.
            return new Point2[size];
        }
    };
}
