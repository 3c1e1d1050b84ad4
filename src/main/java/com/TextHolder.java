package com;

public interface TextHolder extends Marker {

    void setText(String text);

    void refresh();

    String getText();
}
