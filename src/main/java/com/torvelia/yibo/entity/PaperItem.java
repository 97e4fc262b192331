/*
 * Holds one item of a question as three strings, QuestionItemId, Item and ItemVale, each stored
 * and returned unchanged; no field is parsed or checked.
 */
package com.torvelia.yibo.entity;

public class PaperItem {

    private String QuestionItemId;
    private String Item;
    private String ItemVale;

    public String getQuestionItemId() {
        return QuestionItemId;
    }

    public void setQuestionItemId(String QuestionItemId) {
        this.QuestionItemId = QuestionItemId;
    }

    public String getItem() {
        return Item;
    }

    public void setItem(String Item) {
        this.Item = Item;
    }

    public String getItemVale() {
        return ItemVale;
    }

    public void setItemVale(String ItemVale) {
        this.ItemVale = ItemVale;
    }
}
