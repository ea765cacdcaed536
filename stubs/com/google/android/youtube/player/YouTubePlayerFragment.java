// Stand-in for the YouTube player API. It plays nothing: its
// view shows the id of the video the app loaded.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView mView;
    private String mVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = new TextView(inflater.getContext());
        mView.setText(mVideoId);
        return mView;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            public void loadVideo(String videoId) {
                mVideoId = videoId;
                if (mView != null)
                    mView.setText(videoId);
            }

            public void play() {
            }

            public void pause() {
            }

            // The listener is ignored, so unlike the library's player no loading, start or end
            // callback ever reaches the app.
            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }
        }, false);
    }
}
