/*
 * On OK, the trimmed input must pass a phone-number check or the dialog stays open with a toast. A
 * valid contact is then saved, passed on to the host, and the dialog is dismissed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obama.applock.fingerprint.R;

/**
 * Dialog to change the recovery contact (a phone number in international form, e.g.
 * "+4412345678") that a forgotten password is reset through. It saves the contact and tells the
 * host screen when that is a SearchListener.
 */
public class ContentUtils extends HideGuideCallback {
    public static final String ARG_CONTACT = "ARG_CONTACT";

    public EditText edtContact;

    public interface SearchListener {
        void setNavigationTitle(String contact);
    }

    public static ContentUtils newInstance(String current) {
        return withContact(new ContentUtils(), current);
    }

    public static ContentUtils newSecurityMailDialog(String current) {
        return newInstance(current);
    }

    /**
     * Generic so a subclass keeps its own type when it is given the contact argument.
     */
    static <T extends ContentUtils> T withContact(T dialog, String current) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT, current);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_security_contact;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        edtContact = rootView.findViewById(R.id.edt_contact);
        // Skipped on recreation, so text the EditText restored from saved state is not overwritten
        // by the original contact.
        if (getArguments() != null && savedInstanceState == null) {
            edtContact.setText(getArguments().getString(ARG_CONTACT));
        }
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog());
        rootView.findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);
    }

    public final void onOkClick(View view) {
        String contact = edtContact.getText().toString().trim();
        // Requires "+", then a digit 1-9, then 1 to 14 more digits (2 to 15 digits in total).
        // "+4412345678" passes, while "+0123", "4412345678" and "+4" fail.
        if (!contact.matches("^\\+[1-9]\\d{1,14}$")) {
            ToastUtils.show(R.string.msg_contact_invalid);
            return;
        }
        onContactEntered(contact);
        dismissDialog();
    }

    /**
     * Overridable step that runs only after validation. The contact is stored through
     * saveSecurityEmail.
     */
    public void onContactEntered(String contact) {
        AppPrefs.getInstance().saveSecurityEmail(getContext(), contact);
        if (getActivity() instanceof SearchListener) {
            ((SearchListener) getActivity()).setNavigationTitle(contact);
        }
    }
}
