package com.zalvaza.sdk.init;

import java.util.TimerTask;

public class RetryTask extends TimerTask {
    public final InitManager manager;
    public final int stage;
    public final int attempt;

    public RetryTask(InitManager manager, int stage, int attempt) {
        this.manager = manager;
        this.stage = stage;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        if (stage == 0) {
            manager.loadAdConfig(attempt);
        } else {
            InitManager.reportActive(manager, attempt);
        }
    }
}
