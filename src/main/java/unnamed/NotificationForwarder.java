package unnamed;

class NotificationForwarder implements ValueCallback2 {
    final AppContext app;

    NotificationForwarder(AppContext app) {
        this.app = app;
    }

    @Override
    public void onValue(ListItem item) {
         app.notifier.post(Helpers.format(item.getTitle()),TrackInfo2.RATING_THREE);
    }
}
