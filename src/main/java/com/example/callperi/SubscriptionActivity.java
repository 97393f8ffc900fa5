/*
 * Lets the user pick one of two plan radio buttons, requires the payment-agreement checkbox, then
 * calls WeChatPay.pay with level 1 when the yearly button is checked and 0 otherwise. On success
 * it opens MineActivity and finishes; when pay returns false it shows a toast and stays. Clicking
 * the agreement box also opens PrivateActivity with the agreement's HtmlType, as the login screen
 * does for its policy.
 */
package com.example.callperi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.callperi.databinding.ActivitySubscriptionBinding;
import com.example.callperi.wechat.WeChatPay;

/**
 * VIP upgrade: a quarterly (level 0) or yearly (level 1) membership paid with WeChat Pay once the
 * payment agreement is agreed to; a paid membership goes back to the profile.
 */
public class SubscriptionActivity extends AppCompatActivity {

    private ActivitySubscriptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The two choices sit in separate cards, so each unchecks the other.
        binding.rbMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rbYearly.setChecked(false);
            }
        });
        binding.rbYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rbMonthly.setChecked(false);
            }
        });

        binding.paylicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubscriptionActivity.this, PrivateActivity.class);
                intent.putExtra("HtmlType", "付费协议");
                // This HtmlType is also the asset name PrivateActivity loads, e.g. 付费协议.html.
                startActivity(intent);
            }
        });

        binding.BuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.paylicence.isChecked()) {
                    Toast.makeText(SubscriptionActivity.this, "请先阅读并同意《付费协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The level follows rbYearly alone: yearly checked sends 1; monthly checked, or
                // neither checked, sends 0.
                if (!WeChatPay.pay(binding.rbYearly.isChecked() ? 1 : 0)) {
                    Toast.makeText(SubscriptionActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new MineActivity is started rather than returning to one, and a fresh profile
                // fetches the user again when created, as ProfileTest's open shows.
                startActivity(new Intent(SubscriptionActivity.this, MineActivity.class));
                finish();
            }
        });
    }
}
