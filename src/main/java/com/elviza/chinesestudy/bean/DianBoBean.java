/*
 * Holds one item's id, int image value, title and playNum text, all set through the constructor.
 */
package com.elviza.chinesestudy.bean;

public class DianBoBean {
    public DianBoBean(int id, int image, String title , String playNum) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.playNum = playNum;
    }

    public int id;

    public String playNum ;
    public String title;
    public int image;
}
