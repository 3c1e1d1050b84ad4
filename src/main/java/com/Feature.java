package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.Serializable;

/** A language that a dictionary has texts for, by its code. */
@XStreamAlias("LanguageInfo")
public class Feature implements Serializable {

    @XStreamAsAttribute
    private String code;

    public Feature(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
