/*
 * Declares an IntentService whose constructor passes the given name to the superclass, which uses
 * it as its worker thread name.
 */
package com.example.cornerscore.service;

import android.app.IntentService;
import android.content.Intent;

public class AggiornamentoIntentService extends IntentService {

    public AggiornamentoIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

}
