/*
 * Declares the one method that injects dependencies into an ActSelectedMonthStory instance.
 */
package com.example.storymaker.view.activity;

public interface ActSelectedMonthStory_GeneratedInjector {
    void injectActSelectedMonthStory(ActSelectedMonthStory actSelectedMonthStory);
}
