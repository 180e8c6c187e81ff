/*
 * Photo keypad whose ten image keys each append their own index to an entry list. Every change is
 * reported through notifyLength to both the password listener and an optional indicator. The first
 * key reports onInputStarted, and the key that reaches LENGTH sends the joined entry. Further keys
 * are ignored until deleteLast or clear shortens the entry. setPhotos fills the keys in order from
 * a path list using Glide.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.bumptech.glide.Glide;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PasswordListener;

/**
 * DIY keypad: 10 keys showing the user's photos, photo i being key i. The entry is the key numbers
 * joined by "," and is sent when LENGTH keys are pressed, like a fixed-length passcode.
 */
public class DiyView extends LinearLayout {
    public static final int LENGTH = 4;
    public static final int[] KEY_IDS = {R.id.img_diy_key_0, R.id.img_diy_key_1, R.id.img_diy_key_2,
            R.id.img_diy_key_3, R.id.img_diy_key_4, R.id.img_diy_key_5, R.id.img_diy_key_6,
            R.id.img_diy_key_7, R.id.img_diy_key_8, R.id.img_diy_key_9};

    /**
     * Filled in the constructor from KEY_IDS, so keys[i] stands for key number i.
     */
    public final ImageView[] keys = new ImageView[KEY_IDS.length];
    public final ArrayList<Integer> entry = new ArrayList<>();
    public PasswordListener passwordListener;
    public IndicatorView indicator;

    public DiyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_diy_view, this, true);
        for (int i = 0; i < keys.length; i++) {
            // A final copy of the loop index for the click listener to capture.
            final int key = i;
            keys[i] = (ImageView) findViewById(KEY_IDS[i]);
            keys[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
        }
    }

    public final void onKey(int key) {
        // Once the entry is full, keys do nothing until it is shortened, so a full entry is sent
        // only once.
        if (entry.size() >= LENGTH) {
            return;
        }
        entry.add(key);
        // Example: pressing keys 3, 0, 7, 7 reports onInputStarted after the 3, then lengths 1 to
        // 4, and finally sends "3,0,7,7".
        if (entry.size() == 1 && passwordListener != null) {
            passwordListener.onInputStarted();
        }
        notifyLength();
        if (entry.size() == LENGTH && passwordListener != null) {
            passwordListener.onPasswordEntered(TextUtils.join(",", entry));
        }
    }

    public void deleteLast() {
        // On an empty entry nothing is reported.
        if (!entry.isEmpty()) {
            entry.remove(entry.size() - 1);
            notifyLength();
        }
    }

    public void clear() {
        // Unlike deleteLast, this notifies even when the entry was already empty, and then reports
        // onPasswordReset.
        entry.clear();
        notifyLength();
        if (passwordListener != null) {
            passwordListener.onPasswordReset();
        }
    }

    public final void notifyLength() {
        if (passwordListener != null) {
            passwordListener.onPasswordLengthChanged(entry.size());
        }
        if (indicator != null) {
            indicator.onPasswordLengthChanged(entry.size());
        }
    }

    /** Loads photo i into key i; keys without a photo stay empty. */
    public void setPhotos(List<String> paths) {
        for (int i = 0; i < keys.length; i++) {
            // Paths beyond the tenth are ignored. With fewer paths, the remaining keys are cleared
            // so photos from an earlier call do not linger.
            if (i < paths.size()) {
                Glide.with(this).load(paths.get(i)).centerCrop().into(keys[i]);
            } else {
                keys[i].setImageDrawable(null);
            }
        }
    }

    public void setIndicator(IndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setPasswordListener(PasswordListener listener) {
        this.passwordListener = listener;
    }
}
