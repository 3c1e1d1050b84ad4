package com;

public abstract class NoOpTaskListener implements TaskCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
