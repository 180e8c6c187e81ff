/*
 * Abstract subclass of BaseActivity whose onCreate only runs the parent's setup.
 */
package com.app.resource.fingerprint.ui.base;

import android.os.Bundle;

public abstract class BaseMediaActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
