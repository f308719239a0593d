/*
 * Tag data: display text plus an int value. The no-argument constructor lets Gson build it from
 * cached JSON.
 */
package com.dramelio.recoposorder.mvvm.view.widget;

public class TagItem {
    public TagItem() {
    }
    
    public TagItem(String _text, int _value) {
        text = _text;
        value = _value;
    }
    
    public String text;
    public int value;
}
