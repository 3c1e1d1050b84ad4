/*
 * Immutable pair of an InsertMode and an accompanying text. Instances come only from the static
 * factories, because the constructor is private.
 */
package com;

public class InsertPosition {
    private final InsertMode type;
    private final String text;

    private InsertPosition(InsertMode type, String text){
        this.type = type;
        this.text = text;
    }

    public InsertMode getType() {
        return type;
    }

    public String getText() {
        return text;
    }
    
    /**
     * The no-argument factories take their text from the private strings table. after() and
     * before() delegate to their String overloads, while any() builds its instance directly.
     */
    public static InsertPosition any(){
        return new InsertPosition(InsertMode.any, strings[1]);
    }
    
    public static InsertPosition after(){
        return InsertPosition.after(strings[0]);
    }
    
    public static InsertPosition before(){
        return before(strings[1]);
    }
    
    public static InsertPosition after(String text){
        return new InsertPosition(InsertMode.after, text);
    }
    
    public static InsertPosition before(String text){
        return new InsertPosition(InsertMode.before, text);
    }
    
    private static final String[] strings = { "", ""};
    
}
