package com;

public interface Session2 {
    
    void setIndex(int index);
    
    String lookup(Mode mode, final int index);
    
    Editor getModel();
    
    EventSink getView();
    
    CharSource2 getStyle();

    void reset();

    /** Takes the password that the session signs in with ({@code PasswordDialog}). */
    void setToken(String token);

}
