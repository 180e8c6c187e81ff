/*
 * Adds search behaviour to an existing layout: binding pulls the field, clear icon and two
 * container views from rootView, and listeners on the field report each edit as a trimmed
 * lowercase query to SearchListener. The clear icon empties the field, and a tap on an already
 * empty field reports onSearchCleared. Hiding the search bar through setSearchVisibility or
 * closeSearch also clears the text.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obama.applock.fingerprint.R;

import unnamed.DialogNavigator;
import unnamed.KeyboardUtils;
import unnamed.StringUtils;

public class MySearchView {

    public interface SearchListener {
        void onQueryChanged(String query);

        void onSearchCleared();
    }

    @BindView(R.id.edt_search) public EditText edtSearch;
    @BindView(R.id.img_dimmis) public ImageView imvDelStrSearch;
    @BindView(R.id.main_search_view) public View mainSearchView;
    @BindView(R.id.search_view) public View searchView;

    public View rootView;
    public SearchListener listener;

    public MySearchView(Context context, View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Normalised like getSearchText, so "  Mail " arrives as "mail".
                if (listener != null) listener.onQueryChanged(s.toString().trim().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The search action hides the cursor and keyboard and returns true to consume
                    // it; other actions fall through to default handling.
                    case EditorInfo.IME_ACTION_SEARCH:
                        edtSearch.setCursorVisible(false);
                        KeyboardUtils.hideKeyboard(edtSearch);
                        return true;
                    default:
                        break;
                }

                return false;
            }
        });

        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtSearch.setCursorVisible(true);
                // Returns false so the EditText still handles the touch after the cursor is shown.
                return false;
            }
        });
    }

    @OnClick
    public void onClick(View v) {
        edtSearch.setCursorVisible(true);
        // Text is read before clearing, so onSearchCleared fires only when the field was already
        // empty at the tap; clearing "abc" reports only the resulting query change.
        String text = edtSearch.getText().toString();
        edtSearch.setText("");
        if (TextUtils.isEmpty(text) && listener != null) {
            listener.onSearchCleared();
        }
    }

    public String getSearchText() {
        return edtSearch.getText().toString().trim().toLowerCase();
    }

    public View getEditText() {
        return edtSearch;
    }

    /** Empties the field and hides the search bar. */
    public void closeSearch() {
        clearText();
        setSearchVisibility(View.GONE);
    }

    public boolean isSearchVisible() {
        // Reports the visibility of searchView, not of mainSearchView.
        return searchView.getVisibility() == View.VISIBLE;
    }

    public void clearText() {
        // Skipping setText on blank text avoids another onQueryChanged call when nothing needs
        // clearing.
        if (!StringUtils.isBlank(edtSearch.getText().toString())) {
            edtSearch.setText("");
        }
    }

    public void setSearchVisibility(int visibility) {
        // Clears before any visibility change, so showing the bar also starts with an empty field.
        clearText();
        searchView.setVisibility(visibility);
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setSearchBackground(int resId) {
        searchView.setBackgroundResource(resId);
    }

    public void setMainViewVisibility(int visibility) {
        // Delegates to DialogNavigator.setVisibility instead of setting the visibility directly.
        DialogNavigator.setVisibility(mainSearchView, visibility);
    }
}
