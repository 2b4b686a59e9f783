// Stand-in for PhotoMovie (a renderer library not served by the registry): plays a movie on a
// renderer. Its clock is a Handler on the main thread that ticks every 40 ms; the listeners are
// called there. Music plays through MediaPlayer beside the movie; music that cannot be played is
// logged and the movie goes on without it.
package com.hw.photomovie;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;

public class PhotoMoviePlayer {
    private static final String TAG = "PhotoMoviePlayer";
    private static final int FRAME_INTERVAL = 40;

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer moviePlayer, float progress);

        void onPrepared(PhotoMoviePlayer moviePlayer, int prepared, int total);

        void onError(PhotoMoviePlayer moviePlayer);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceMovieRenderer renderer;
    private IMovieTimer.MovieListener movieListener;
    private OnPreparedListener onPreparedListener;
    private PhotoMovie<?> photoMovie;
    private MediaPlayer music;
    private boolean loop;
    private boolean prepared;
    private boolean playing;
    private boolean started;
    private int elapsed;
    private long playStartUptime;
    private int playStartElapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            int now = playStartElapsed + (int) (SystemClock.uptimeMillis() - playStartUptime);
            int duration = getDuration();
            if (now >= duration) {
                if (loop && duration > 0) {
                    seekTo(0);
                    handler.postDelayed(this, FRAME_INTERVAL);
                    return;
                }
                elapsed = duration;
                playing = false;
                started = false;
                pauseMusic();
                if (movieListener != null) movieListener.onMovieEnd();
                return;
            }
            elapsed = now;
            if (renderer != null) renderer.drawMovieFrame(elapsed);
            if (movieListener != null) movieListener.onMovieUpdate(elapsed);
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    public PhotoMoviePlayer(Context context) {
        this.context = context;
    }

    public void setMovieRenderer(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
        if (renderer != null && photoMovie != null) renderer.setPhotoMovie(photoMovie);
    }

    public void setMovieListener(IMovieTimer.MovieListener listener) {
        this.movieListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setDataSource(PhotoMovie<?> movie) {
        stop();
        this.photoMovie = movie;
        if (renderer != null) renderer.setPhotoMovie(movie);
    }

    /** Checks that each photo can be read, then reports how many can; with none, reports an error. */
    public void prepare() {
        final PhotoMovie<?> movie = photoMovie;
        handler.post(() -> {
            if (movie != photoMovie) return;
            PhotoSource source = movie == null ? null : movie.getPhotoSource();
            int total = source == null ? 0 : source.size();
            int readable = 0;
            for (int i = 0; i < total; i++) {
                if (source.get(i).isReadable()) readable++;
                if (onPreparedListener != null) onPreparedListener.onPreparing(this, (i + 1) / (float) total);
            }
            if (readable == 0) {
                if (onPreparedListener != null) onPreparedListener.onError(this);
                return;
            }
            prepared = true;
            if (renderer != null) renderer.drawMovieFrame(elapsed);
            if (onPreparedListener != null) onPreparedListener.onPrepared(this, readable, total);
        });
    }

    /** Starts or resumes a prepared movie; before prepare is done it does nothing. */
    public void start() {
        if (!prepared || playing) return;
        playing = true;
        playStartUptime = SystemClock.uptimeMillis();
        playStartElapsed = elapsed;
        startMusic();
        if (movieListener != null) {
            if (started) movieListener.onMovieResumed();
            else movieListener.onMovieStarted();
        }
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        handler.removeCallbacks(tick);
        pauseMusic();
        if (movieListener != null) movieListener.onMoviedPaused();
    }

    /** Stops and rewinds; the movie needs prepare again. */
    public void stop() {
        playing = false;
        started = false;
        prepared = false;
        elapsed = 0;
        handler.removeCallbacks(tick);
        pauseMusic();
        seekMusic(0);
    }

    public void seekTo(int movieTime) {
        elapsed = Math.max(0, Math.min(movieTime, getDuration()));
        playStartUptime = SystemClock.uptimeMillis();
        playStartElapsed = elapsed;
        seekMusic(elapsed);
        if (renderer != null) renderer.drawMovieFrame(elapsed);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The movie's length in milliseconds (0 without a movie). */
    public int getDuration() {
        return photoMovie == null ? 0 : photoMovie.getDuration();
    }

    public void destroy() {
        stop();
        handler.removeCallbacksAndMessages(null);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    public void setMusic(AssetFileDescriptor descriptor) {
        if (descriptor == null) return;
        MediaPlayer player = newMusic();
        try {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.prepare();
        } catch (Exception e) {
            Log.w(TAG, "music cannot be played: " + e);
            player.release();
            music = null;
        }
    }

    public void setMusic(Context context, Uri uri) {
        if (uri == null) return;
        MediaPlayer player = newMusic();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (Exception e) {
            Log.w(TAG, "music cannot be played: " + e);
            player.release();
            music = null;
        }
    }

    private MediaPlayer newMusic() {
        if (music != null) music.release();
        music = new MediaPlayer();
        music.setLooping(true);
        return music;
    }

    private void startMusic() {
        try {
            if (music != null) music.start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "music: " + e);
        }
    }

    private void pauseMusic() {
        try {
            if (music != null && music.isPlaying()) music.pause();
        } catch (IllegalStateException e) {
            Log.w(TAG, "music: " + e);
        }
    }

    private void seekMusic(int millis) {
        try {
            if (music != null) music.seekTo(millis);
        } catch (IllegalStateException e) {
            Log.w(TAG, "music: " + e);
        }
    }
}
