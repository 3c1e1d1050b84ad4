package com;

/** Opens one address in the browser, on the thread that runs it. */
class UrlTask implements Runnable {
    final String url;

    UrlTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        UrlUtil.browseSafely(url);
    }
}
