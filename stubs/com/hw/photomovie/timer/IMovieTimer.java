// Stand-in for PhotoMovie (a renderer library not served by the registry): the movie clock. The
// player (PhotoMoviePlayer) runs it and tells its listener; all calls come on the main thread.
package com.hw.photomovie.timer;

public interface IMovieTimer {
    interface MovieListener {
        void onMovieStarted();

        /** elapsedTime: milliseconds from the start of the movie. */
        void onMovieUpdate(int elapsedTime);

        void onMoviedPaused();

        void onMovieResumed();

        void onMovieEnd();
    }
}
