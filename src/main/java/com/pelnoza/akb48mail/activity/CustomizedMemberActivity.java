/*
 * Shows a screen with a toolbar and one bound text taken from a string resource, opened through an
 * Intent built by the static launcher. onCreate inflates the layout with data binding, installs
 * the toolbar as the action bar and sets the text, while onOptionsItemSelected sends the toolbar's
 * up arrow to onBackPressed.
 */
package com.pelnoza.akb48mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.AbstractStringBinding;

public final class CustomizedMemberActivity extends BaseActivity {

    public static final CustomizedMemberLauncher launcher = new CustomizedMemberLauncher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's binding exposes both the toolbar and the text variable, so the layout must
        // be inflated before either is used.
        AbstractStringBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_customized_member);
        setSupportActionBar(binding.anchorView.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        binding.setText(getString(R.string.setting_customized_member_name));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class CustomizedMemberLauncher {

        /**
         * A private constructor leaves the static launcher field as the only instance.
         */
        private CustomizedMemberLauncher() {
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, CustomizedMemberActivity.class);
        }
    }
}
