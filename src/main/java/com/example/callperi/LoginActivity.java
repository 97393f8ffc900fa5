/*
 * Gates WeChat sign-in behind the privacy-policy checkbox, stores the returned openid under
 * WeiXinOpenId in the user_prefs preferences, and replaces itself with HomeActivity. Clicking the
 * checkbox also opens PrivateActivity with the policy's HtmlType, so ticking the box shows the
 * policy as well. A null openid from WeChatSignIn.signIn leaves preferences untouched and keeps
 * this screen open.
 */
package com.example.callperi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.callperi.databinding.ActivityLoginBinding;
import com.example.callperi.wechat.WeChatSignIn;

/**
 * Launcher: WeChat sign-in once the privacy policy is agreed to; stores the openid that the
 * profile reads and opens the home screen.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any listener is attached, so every click handler below can use it.
     */
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.loginLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, PrivateActivity.class);
                // PrivateActivity builds both its title and the asset file name it loads from this
                // extra, so the string must match that asset's name.
                intent.putExtra("HtmlType", "隐私政策");
                startActivity(intent);
            }
        });

        binding.weChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is checked at tap time, so unticking it after reading the policy blocks
                // sign-in again.
                if (!binding.loginLicence.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请先阅读并同意《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                String openId = WeChatSignIn.signIn();
                if (openId == null) {
                    Toast.makeText(LoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file name and key must match what the profile reads; ProfileTest writes the
                // same pair to open MineActivity.
                getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                        .putString("WeiXinOpenId", openId).apply();
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                // Finishing removes login from the back stack, so back from the home screen
                // doesn't return here.
                finish();
            }
        });
    }
}
