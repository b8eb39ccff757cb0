/*
 * Collects feedback text and, on submit, hands it to whatever app the user picks from a send
 * chooser. The subject is the app name followed by a fixed suffix.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.cytavan.film.vidfour.base.BaseActivity;
import com.hao.kan.projec.R;

/**
 * Hands the user's feedback to a mail or share app.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(view -> {
            String text = content.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty, shows a toast
            // and sends nothing.
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈")
                    .putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
            startActivity(Intent.createChooser(send, "发送反馈"));
            // The screen closes as soon as the chooser is launched, whether or not the user goes
            // on to send.
            finish();
        });
    }
}
