package zzscratch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ScratchMediaTest {
    @Test
    public void probe() throws Exception {
        Context c = ApplicationProvider.getApplicationContext();
        System.out.println("app=" + c.getClass() + " ext=" + Environment.getExternalStorageDirectory() + " files=" + c.getExternalFilesDir(null));
        Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        System.out.println("shadow=" + Shadow.extract(b).getClass());
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.jpg");
        f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        System.out.println("len=" + f.length());
        Bitmap d = BitmapFactory.decodeFile(f.getPath());
        System.out.println("decoded=" + (d == null ? null : d.getWidth() + "x" + d.getHeight()));
        try {
            ExifInterface e = new ExifInterface(f.getPath());
            e.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
            e.saveAttributes();
            System.out.println("exif=" + new ExifInterface(f.getPath()).getAttribute(ExifInterface.TAG_ORIENTATION));
        } catch (Throwable t) { System.out.println("exif fail " + t); }
        System.out.println("rename=" + f.renameTo(new File(c.getExternalFilesDir(null), "x.jpg")));
    }
}
