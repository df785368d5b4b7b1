/*
 * Shows one mail. The caller builds the launch intent with a mail id, onCreate asks the list view
 * model for that mail's detail, and each loaded mail is shown by swapping a new detail fragment
 * into the container. A progress observer follows the same view model, and finishing hands the
 * launch intent back as an OK result.
 */
package com.pelnoza.akb48mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.ToolbarBinding4;
import com.pelnoza.akb48mail.data.ProgressObserverKt;
import com.pelnoza.akb48mail.fragment.MailDetailFragment2;
import com.pelnoza.akb48mail.viewmodel.MailListViewModel;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MailDetailActivity extends BaseActivity {

    public static final String MAIL_ID = "mail_id";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * Callers should build the intent here so the id is stored under MAIL_ID, the key that
         * onCreate reads.
         */
        public final Intent createIntent(Context context, String mailId) {
            Intent intent = new Intent(context, MailDetailActivity.class);
            intent.putExtra(MAIL_ID, mailId);
            return intent;
        }
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Created on first use, so the injected factory only has to be set before the first
     * getViewModel call in onCreate.
     */
    private final Lazy<MailListViewModel> viewModelLazy = LazyKt.lazy(
            () -> new ViewModelProvider(this, getViewModelFactory()).get(MailListViewModel.class));

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    private MailListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void finish() {
        // Returns the launch intent, with its mail id extra, as the result data on every exit that
        // goes through finish, including the up button.
        setResult(Activity.RESULT_OK, getIntent());
        super.finish();
    }

    private void observeMail() {
        getViewModel().getMailDetailResource().observe(this, new Observer<Resource<Mail>>() {
            @Override
            public void onChanged(Resource<Mail> resource) {
                Mail mail = resource.getData();
                // Resources without data are ignored. Each non-null mail replaces the current
                // fragment, so a repeated emission rebuilds the view instead of stacking
                // fragments.
                if (mail != null) {
                    MailDetailFragment2 mailDetailFragment2 = MailDetailFragment2.Companion.newInstance(mail);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, mailDetailFragment2);
                    fragmentTransaction.commit();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarBinding4 binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_mail_detail);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("");
        }

        // The literal matches MAIL_ID. A missing id stops the activity at once with a
        // NullPointerException, before any request is made.
        String mailId = getIntent().getStringExtra("mail_id");
        if (mailId == null) {
            throw new NullPointerException();
        }
        getViewModel().requestMailDetail(mailId);
        observeMail();
        ProgressObserverKt.observeProgress(this, getViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
