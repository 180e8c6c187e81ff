/*
 * Numeric keypad that collects digit indices in a list. ButterKnife binds the key images. Digit
 * keys call onClick(View), which finds the pressed view's index in mImgNumbers, while the cancel
 * and confirm keys get listeners in the constructor. Every change to the list is reported through
 * notifyLength to the password listener and an optional indicator. submit is the one place an
 * entry is sent, and it checks the current maxLength.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.resource.fingerprint.themes.custom.IndicatorView;
import com.obama.applock.fingerprint.R;

import java.util.ArrayList;

import unnamed.PasswordListener;
import unnamed.PatternItem;

/**
 * Digit keypad. The entry is the digits joined by "," ("1,2,3,4"). With a max length the entry is
 * submitted as soon as it is full; with max length 0 the length is free (4 to 12) and the confirm key
 * submits. The cancel key deletes the last digit, and on an empty entry reports onClickCancel.
 */
public class PasscodeView extends LinearLayout {
    /**
     * Shortest entry that submit accepts in free mode.
     */
    public static final int MIN_LENGTH = 4;
    /**
     * Most digits accepted in free mode.
     */
    public static final int MAX_LENGTH = 12;

    public interface OnClickCancelListener {
        void onClickCancel();
    }

    public ImageView mImgCancel;
    public ImageView mImgConfirm;
    /**
     * Index i holds the key for digit i. setTheme needs theme.numberImages to have at least as
     * many entries.
     */
    public ImageView[] mImgNumbers;

    public final ArrayList<Integer> digits = new ArrayList<>();
    public int maxLength;
    public PasswordListener passwordListener;
    public OnClickCancelListener cancelListener;
    public IndicatorView indicator;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_passcode_view, this, true);
        // Binding must run before the listeners below, which use the bound fields.
        ButterKnife.bind(this);
        mImgCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting a digit does not report onPasswordReset; only clearInput does.
                if (digits.isEmpty()) {
                    if (cancelListener != null) {
                        cancelListener.onClickCancel();
                    }
                } else {
                    digits.remove(digits.size() - 1);
                    notifyLength();
                }
            }
        });
        mImgConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The confirm key starts invisible, so in free mode a caller must show it before the user
        // can confirm.
        setConfirmButtonVisible(false);
    }

    /** A digit key. */
    public void onClick(View v) {
        // Example: maxLength 4 caps the entry at 4 and submits on the fourth digit. maxLength 0
        // caps it at 12 and never submits on its own.
        int limit = maxLength > 0 ? maxLength : MAX_LENGTH;
        for (int i = 0; i < mImgNumbers.length; i++) {
            // A click from a view outside mImgNumbers, or on a full entry, changes nothing.
            if (mImgNumbers[i] == v && digits.size() < limit) {
                digits.add(i);
                if (digits.size() == 1 && passwordListener != null) {
                    passwordListener.onInputStarted();
                }
                notifyLength();
                if (maxLength > 0 && digits.size() == maxLength) {
                    submit();
                }
                return;
            }
        }
    }

    /** Sends a full entry (max length reached, or at least MIN_LENGTH in free mode). */
    public void submit() {
        // Example: in free mode three digits are too short and nothing is sent. With maxLength 6,
        // five digits are ignored.
        if (digits.size() < (maxLength > 0 ? maxLength : MIN_LENGTH)) {
            return;
        }
        if (passwordListener != null) {
            passwordListener.onPasswordEntered(TextUtils.join(",", digits));
        }
    }

    public final void notifyLength() {
        if (passwordListener != null) {
            passwordListener.onPasswordLengthChanged(digits.size());
        }
        if (indicator != null) {
            indicator.onPasswordLengthChanged(digits.size());
        }
    }

    /**
     * Always notifies and reports onPasswordReset, even if the entry was already empty.
     */
    public void clearInput() {
        digits.clear();
        notifyLength();
        if (passwordListener != null) {
            passwordListener.onPasswordReset();
        }
    }

    public int getMaxLength() {
        return maxLength;
    }

    /** 0 means a free length of MIN_LENGTH to MAX_LENGTH. */
    public void setMaxLength(int maxLength) {
        // Takes effect on the next key press or submit. Digits already entered are kept, even if
        // there are now more than the new length.
        this.maxLength = maxLength;
    }

    public void setIndicator(IndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setTheme(PatternItem theme) {
        for (int i = 0; i < mImgNumbers.length; i++) {
            mImgNumbers[i].setImageResource(theme.numberImages[i]);
        }
        mImgCancel.setImageResource(theme.cancelImage);
        mImgConfirm.setImageResource(theme.confirmImage);
    }

    public void setConfirmButtonVisible(boolean visible) {
        mImgConfirm.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.passwordListener = listener;
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        this.cancelListener = listener;
    }
}
