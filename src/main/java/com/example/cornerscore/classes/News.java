package com.example.cornerscore.classes;

/**
 * Plain holder for one news item; url holds HTML whose links the list makes tappable.
 */
public class News {

    /**
     * Fields start null; nothing in this class checks or fills them.
     */
    public String title;
    public String description;
    public String url;
    public String pubDate;
    public String url_image;
}
