/*
 * Declares the one method that injects dependencies into an ActSelectedMonthStory1 instance.
 */
package com.example.storymaker.view.activity;

public interface ActSelectedMonthStory1_GeneratedInjector {
    void injectActSelectedMonthStory1(ActSelectedMonthStory1 actSelectedMonthStory);
}
