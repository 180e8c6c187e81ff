/*
 * Connects a PasscodeView to the views of its inflated layout. The constructor reads the cancel
 * and confirm images from the source view. It gives each of the ten digit views a debouncing click
 * listener that calls the target's single onClick. It also gathers the same ten digit views into
 * the target's mImgNumbers array. unbind undoes all of this by clearing the target's fields and
 * removing the listeners. It can run only once per binding, because a second call finds target
 * already null and throws.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value means the bindings are
     * gone.
     */
    public PasscodeView target;
    /**
     * The digit views are kept here only so unbind can detach their click listeners later; the
     * target holds its own references through mImgNumbers.
     */
    public View viewNumber0;
    public View viewNumber1;
    public View viewNumber2;
    public View viewNumber3;
    public View viewNumber4;
    public View viewNumber5;
    public View viewNumber6;
    public View viewNumber7;
    public View viewNumber8;
    public View viewNumber9;

    public PasscodeView_ViewBinding(PasscodeView target, View source) {
        this.target = target;
        // ButterKnife's required lookups throw an IllegalStateException, naming the quoted field,
        // when the id is missing from the layout or the view is not the requested type, so a
        // broken layout fails here at bind time rather than later.
        target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_passcode_view_cancel, "field 'mImgCancel'", ImageView.class);
        target.mImgConfirm = Utils.findRequiredViewAsType(source, R.id.img_passcode_view_confirm, "field 'mImgConfirm'", ImageView.class);
        // One local variable is reused for all ten digits; each value is copied into its own field
        // before the next lookup replaces it.
        View view = Utils.findRequiredView(source, R.id.img_passcode_view_number_0, "method 'onClick'");
        this.viewNumber0 = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
        // finished, so a fast double tap on a digit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so one handler on the target gets
                // every digit tap and can tell the digits apart by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_1, "method 'onClick'");
        this.viewNumber1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_2, "method 'onClick'");
        this.viewNumber2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_3, "method 'onClick'");
        this.viewNumber3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_4, "method 'onClick'");
        this.viewNumber4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_5, "method 'onClick'");
        this.viewNumber5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_6, "method 'onClick'");
        this.viewNumber6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_7, "method 'onClick'");
        this.viewNumber7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_8, "method 'onClick'");
        this.viewNumber8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_passcode_view_number_9, "method 'onClick'");
        this.viewNumber9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup is required and throws instead of returning null, so the null filter never
        // removes anything here. The array therefore always holds ten views in digit order, with
        // index 0 for digit 0 and index 9 for digit 9.
        target.mImgNumbers = Utils.arrayFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_0, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_1, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_2, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_3, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_4, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_5, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_6, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_7, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_8, "field 'mImgNumbers'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_passcode_view_number_9, "field 'mImgNumbers'", ImageView.class)
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before any other cleanup makes a repeated
        // unbind fail at the null check and not partway through.
        PasscodeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgCancel = null;
        target.mImgConfirm = null;
        target.mImgNumbers = null;

        // Removing each listener drops the anonymous classes that capture target, so the digit
        // views stop calling into a view that has been unbound.
        viewNumber0.setOnClickListener(null);
        this.viewNumber0 = null;
        viewNumber1.setOnClickListener(null);
        this.viewNumber1 = null;
        viewNumber2.setOnClickListener(null);
        this.viewNumber2 = null;
        viewNumber3.setOnClickListener(null);
        this.viewNumber3 = null;
        viewNumber4.setOnClickListener(null);
        this.viewNumber4 = null;
        viewNumber5.setOnClickListener(null);
        this.viewNumber5 = null;
        viewNumber6.setOnClickListener(null);
        this.viewNumber6 = null;
        viewNumber7.setOnClickListener(null);
        this.viewNumber7 = null;
        viewNumber8.setOnClickListener(null);
        this.viewNumber8 = null;
        viewNumber9.setOnClickListener(null);
        this.viewNumber9 = null;
    }
}
