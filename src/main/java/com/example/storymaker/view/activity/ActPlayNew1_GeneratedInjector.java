/*
 * Declares the one method that injects dependencies into an ActPlayNew1 instance.
 */
package com.example.storymaker.view.activity;

public interface ActPlayNew1_GeneratedInjector {
    void injectActPlayNew1(ActPlayNew1 actPlayNew1);
}
