/*
 * An immutable article record, serialized into intents, holding the title, image path, text and
 * ranking that DataSource reads from its asset file.
 */
package com.cytavan.film.vidfour.entity;

import java.io.Serializable;

/**
 * One film article: its title, image, text and the ranking it belongs to.
 */
public class DataModel implements Serializable {
    private final String title;
    private final String img;
    private final String text;
    private final String ranking;

    public DataModel(String title, String img, String text, String ranking) {
        this.title = title;
        this.img = img;
        this.text = text;
        this.ranking = ranking;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getRanking() {
        return ranking;
    }
}
