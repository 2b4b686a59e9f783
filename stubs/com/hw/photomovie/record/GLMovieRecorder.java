// Stand-in for PhotoMovie (a renderer library not served by the registry): records a movie into an
// MP4 file. Each frame is drawn by the renderer into a bitmap, converted to YUV and encoded with
// the platform's H.264 encoder (MediaCodec); MediaMuxer writes the file, with the music's audio
// track copied in when one is set. Runs on a worker thread; progress is reported from there and
// the result on the main thread. Where there is no encoder the result is a failure.
package com.hw.photomovie.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hw.photomovie.render.GLSurfaceMovieRenderer;

import java.io.File;
import java.nio.ByteBuffer;

public class GLMovieRecorder {
    private static final String TAG = "GLMovieRecorder";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10_000;

    public interface OnRecordListener {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }

    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    private int iFrameInterval;
    private String outputPath;
    private String musicPath;
    private GLSurfaceMovieRenderer renderer;
    private volatile Exception audioRecordException;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(int width, int height, int bitrate, int frameRate, int iFrameInterval, String outputPath) {
        // the encoder takes even sizes only
        this.width = width & ~1;
        this.height = height & ~1;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.outputPath = outputPath;
    }

    public void setMusic(String path) {
        this.musicPath = path;
    }

    public void setDataSource(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    /** Why the music could not be added (the video is written without it), or null. */
    public Exception getAudioRecordException() {
        return audioRecordException;
    }

    public void startRecord(OnRecordListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success;
            try {
                record(listener);
                success = true;
            } catch (Exception e) {
                Log.e(TAG, "recording failed", e);
                new File(outputPath).delete();
                success = false;
            }
            final boolean result = success;
            main.post(() -> listener.onRecordFinish(result));
        }, "GLMovieRecorder").start();
    }

    private void record(OnRecordListener listener) throws Exception {
        if (renderer == null || renderer.getPhotoMovie() == null || width <= 0 || height <= 0) {
            throw new IllegalStateException("nothing to record");
        }
        int duration = renderer.getPhotoMovie().getDuration();
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        MediaCodec encoder = MediaCodec.createEncoderByType(MIME);
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaExtractor audio = openMusic();
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            int[] argb = new int[width * height];
            int frames = Math.max(1, (int) ((long) duration * frameRate / 1000));
            int[] tracks = {-1, -1};
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int queued = 0;
            int idle = 0;
            boolean done = false;
            while (!done) {
                if (++idle > 1000) throw new IllegalStateException("the encoder stopped answering");
                if (queued <= frames) {
                    int in = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        long ptsUs = (long) queued * 1_000_000 / frameRate;
                        if (queued == frames) {
                            encoder.queueInputBuffer(in, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        } else {
                            int time = (int) (ptsUs / 1000);
                            renderer.drawFrame(canvas, width, height, time);
                            frame.getPixels(argb, 0, width, 0, 0, width, height);
                            int size = fillInput(encoder, in, argb);
                            encoder.queueInputBuffer(in, 0, size, ptsUs, 0);
                            listener.onRecordProgress(time, duration);
                        }
                        queued++;
                        idle = 0;
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    startMuxer(muxer, encoder.getOutputFormat(), audio, tracks);
                } else if (out >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(out);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (tracks[0] < 0) startMuxer(muxer, encoder.getOutputFormat(), audio, tracks);
                    if (!config && info.size > 0 && data != null) {
                        muxer.writeSampleData(tracks[0], data, info);
                    }
                    encoder.releaseOutputBuffer(out, false);
                    idle = 0;
                    done = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (tracks[1] >= 0) copyAudio(audio, muxer, tracks[1], duration * 1000L);
            muxer.stop();
        } finally {
            encoder.release();
            muxer.release();
            if (audio != null) audio.release();
        }
    }

    /** The music's extractor, positioned on its audio track; null (and the reason kept) when it cannot be read. */
    private MediaExtractor openMusic() {
        if (musicPath == null) return null;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(musicPath);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    return extractor;
                }
            }
            throw new IllegalArgumentException("no audio track in " + musicPath);
        } catch (Exception e) {
            audioRecordException = e;
            extractor.release();
            return null;
        }
    }

    private void startMuxer(MediaMuxer muxer, MediaFormat videoFormat, MediaExtractor audio, int[] tracks) {
        if (tracks[0] >= 0) return;
        tracks[0] = muxer.addTrack(videoFormat);
        if (audio != null) {
            try {
                tracks[1] = muxer.addTrack(audio.getTrackFormat(audio.getSampleTrackIndex()));
            } catch (Exception e) {
                audioRecordException = e;
            }
        }
        muxer.start();
    }

    private void copyAudio(MediaExtractor audio, MediaMuxer muxer, int track, long untilUs) {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = audio.readSampleData(buffer, 0);
                if (info.size < 0 || audio.getSampleTime() > untilUs) break;
                info.offset = 0;
                info.presentationTimeUs = audio.getSampleTime();
                info.flags = audio.getSampleFlags();
                muxer.writeSampleData(track, buffer, info);
                audio.advance();
            }
        } catch (Exception e) {
            audioRecordException = e;
        }
    }

    /** Writes the ARGB pixels as YUV 4:2:0 into input buffer index; returns the bytes written. */
    private int fillInput(MediaCodec encoder, int index, int[] argb) {
        Image image = encoder.getInputImage(index);
        if (image != null) {
            Image.Plane[] planes = image.getPlanes();
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int p = argb[y * width + x];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    putPlane(planes[0], x, y, (66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                    if ((x & 1) == 0 && (y & 1) == 0) {
                        putPlane(planes[1], x / 2, y / 2, (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                        putPlane(planes[2], x / 2, y / 2, (112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    }
                }
            }
            return width * height * 3 / 2;
        }
        // no image view of the buffer: planar I420, as far as the buffer holds
        ByteBuffer buffer = encoder.getInputBuffer(index);
        buffer.clear();
        int frameSize = width * height;
        byte[] yuv = new byte[frameSize * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = argb[y * width + x];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                yuv[y * width + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int c = (y / 2) * (width / 2) + x / 2;
                    yuv[frameSize + c] = (byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                    yuv[frameSize + frameSize / 4 + c] = (byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                }
            }
        }
        int size = Math.min(yuv.length, buffer.remaining());
        buffer.put(yuv, 0, size);
        return size;
    }

    private static void putPlane(Image.Plane plane, int x, int y, int value) {
        plane.getBuffer().put(y * plane.getRowStride() + x * plane.getPixelStride(), (byte) value);
    }
}
