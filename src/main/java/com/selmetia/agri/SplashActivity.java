package com.selmetia.agri;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selmetia.agri.utils.Utils;

/**
 * Launcher: opens the home screen once the user has registered, the registration form before.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = Utils.getRegStatus(this) ? HomeActivity.class : RegistrationActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
