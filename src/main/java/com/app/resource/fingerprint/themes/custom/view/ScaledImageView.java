/*
 * Shows one resource image inside an inflated layout, shrunk to a percentage of its natural pixel
 * size. The attribute constructor reads the image id and the percentage, then builds the view. The
 * one-argument constructor builds the view with no image. initView inflates the layout, binds the
 * inner ImageView, decodes the image and scales it. drawableToBitmap is the fallback for drawables
 * that BitmapFactory cannot decode.
 */
package com.app.resource.fingerprint.themes.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obama.applock.fingerprint.R;

import androidx.core.content.ContextCompat;

public class ScaledImageView extends RelativeLayout {
	@BindView(R.id.img_scaled_image_view)
	public ImageView mScaledImv;

	/**
	 * Resource id of the image, or -1 for none; initView reads it, so it must be set before
	 * initView runs.
	 */
	public int imageResId;
	/**
	 * Percentage applied to both sides of the image; 90 turns a 200x100 bitmap into 180x90.
	 */
	public int scalePercent;

	public ScaledImageView(Context context) {
		super(context);
		// With -1, initView loads no image, so scalePercent staying at 0 never matters here.
		imageResId = -1;
		initView();
	}

	public void setColorFilter(int color) {
		mScaledImv.setColorFilter(color);
	}

	/**
	 * If reading the attributes or initView throws, the error reaches the inflater; the attributes
	 * are recycled once either way.
	 */
	public ScaledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);

	}

	/**
	 * Runs initView itself after filling both fields, because initView depends on them.
	 */
	public final void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScaledImageView, 0, 0);

		try {
			// Styleable index 1 holds the image reference and index 0 holds the scale; -1 means
			// the attribute is absent.
			imageResId = a.getResourceId(1, -1);
			if (imageResId == -1) {
				// Fall back to the standard android:src attribute
				imageResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1);
			}

			scalePercent = a.getInt(0, 90);
			initView();


		} finally {
			a.recycle();
		}
	}

	public final void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_scaled_imageview, this);
		ButterKnife.bind(this);
		if (imageResId != -1) {
			Bitmap bm = BitmapFactory.decodeResource(getResources(), imageResId);
			if (bm == null) {
				// Vector or other non-bitmap drawables cannot be decoded directly
				bm = drawableToBitmap(getContext(), imageResId);
			}
			// Integer division truncates, so 75% of 101 px gives 75. A result of 0 px, for example
			// when scalePercent is 0, makes createScaledBitmap throw.
			bm = Bitmap.createScaledBitmap(bm, bm.getWidth() * scalePercent / 100, bm.getHeight() * scalePercent / 100, true);
			mScaledImv.setImageBitmap(bm);
		}
	}

	public static Bitmap drawableToBitmap(Context context, int drawableId) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// Before Lollipop, the drawable is wrapped and mutated so that drawing it does not
			// change the shared cached state of that resource.
			drawable = DrawableCompat.wrap(drawable).mutate();
		}

		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
