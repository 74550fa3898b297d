/*
 * Holds one chapter row's drawable resource id, which is the only field the constructor sets and
 * the only one StoryAdapter reads.
 */
package com.zennovex.chankya_niti_hindi;

public class StoryModel {
    private int storyImage;
    private String storyName;
    private String storyCount;

    public StoryModel(int storyImage) {
        this.storyImage = storyImage;
    }

    public int getStoryImage() {
        return storyImage;
    }

    public void setStoryImage(int storyImage) {
        this.storyImage = storyImage;
    }
}
