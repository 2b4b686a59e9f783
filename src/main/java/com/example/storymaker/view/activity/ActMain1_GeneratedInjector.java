/*
 * Declares the one method that injects dependencies into an ActMain1 instance.
 */
package com.example.storymaker.view.activity;

public interface ActMain1_GeneratedInjector {
    void injectActMain1(ActMain1 actMain1);
}
