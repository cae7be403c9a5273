/*
 * Runs a speaking-practice screen: a lesson clip plays while the microphone records the learner
 * into one cache file, and that recording can later be played back sentence by sentence. Two
 * MediaPlayer instances, one for the lesson and one for the saved file, each get a
 * PlayTrackingThread. The trackers feed elapsed time to the progress bar and are handed the
 * current sentence's endTime as a watermark; their onWatermarkCompleted callbacks move the shared
 * index currentPosition and arm the next watermark. onResume and the category buttons call
 * setData, which builds the lesson player through createPlayer; the record buttons start the
 * recorder together with the lesson player, and the play button builds or resumes the saved-file
 * player. The flags isPause and isRecording choose which player back and forward move, and onStop,
 * pauseMediaPlayer and a ringing call end recording and halt playback.
 */
package com.zalretix.speaking.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalretix.speaking.able.IMediaPlayer;
import com.zalretix.speaking.commons.Flurry;
import com.zalretix.speaking.commons.GlobalRepository;
import com.zalretix.speaking.commons.HintHelper;
import com.zalretix.speaking.commons.Utils;
import com.zalretix.speaking.main.PlayTrackingThread.OnPlayTimeReportListener;
import com.zalretix.speaking.main.PlayTrackingThread.OnWatermarkCompletedListener;

import java.io.File;
import java.io.IOException;

/**
 * Registered with GlobalRepository in onCreate as an IMediaPlayer; pauseMediaPlayer is the method
 * that interface contributes, and this screen's list button also calls it before leaving.
 */
public class RecordingActivity extends Activity implements IMediaPlayer {

    /**
     * Log tag for the call-state listener; the other log calls here pass an empty tag or a
     * listener name.
     */
    private static final String TAG = "T AD SDK";

    /**
     * Repeat modes held in repeatCount. The repeat button cycles them with modulo REPEAT_MAX, so
     * REPEAT_MAX is the number of modes, not a mode itself: 0, 1, 2, then back to 0.
     */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_ONE  = 1;
    public static final int REPEAT_ALL  = 2;
    public static final int REPEAT_MAX  = 3;

    /**
     * One fixed cache path, built once when the class loads. Every recording replaces it and the
     * saved-file player reads from it, so only the latest take can be played back.
     */
    private static final String OUTPUT_FILE = Utils.getCacheDir() + "/" + "recordoutput.3gp";

    /**
     * Created while the activity is constructed on the UI thread, so it is bound to the main
     * looper; every PlayTrackingThread receives it.
     */
    Handler             mHandler        = new Handler ();
    PlayTrackingThread  mTracking;
    PlayTrackingThread  mTrackingForSavedFile;
    /**
     * Index of the current sentence in playItem.items, shared by the watermark callbacks of both
     * players and by the back and forward buttons. After the last sentence's watermark it can
     * equal items.size(), which setWatermark ignores.
     */
    int                 currentPosition = 0;
    int[]               watermark       = new int[0];
    /**
     * Millisecond offset in the saved recording where playback was last paused; the play button's
     * resume path seeks to it. It is clamped at 0 when read and reset to 0 whenever a player is
     * rebuilt.
     */
    private int         playbackPosition= 0;

    // mediaPlayer  : 녹음할 때
    // mediaPlayerForSavedFile : 저장한 음성 파일
    MediaPlayer         mediaPlayer;
    MediaPlayer         mediaPlayerForSavedFile;

    /**
     * Holds one of the REPEAT_ constants; the watermark and completion callbacks read it to decide
     * whether to replay a sentence, wrap to the first, or stop.
     */
    int                 repeatCount    = 0;
    /**
     * True while no saved playback runs; it starts true so the first play press takes the start
     * branch.
     */
    boolean             isPause        = true;
    boolean             isRecording    = false;
    boolean             isPlay		   = false;
    /**
     * Length in ms of whichever player was built last; setInitProgress uses it as the progress bar
     * maximum.
     */
    int                 duration       = 0;
    /**
     * Becomes true once a recording has been stopped. The lesson player's completion callback
     * enables the play button only when it is set, so play stays off until there is a take to
     * hear.
     */
    private boolean     isPlayBtn      ;

    /**
     * Set by the forward button. The next lesson-player watermark callback clears it instead of
     * advancing the index, because the button already advanced it; the saved-file player's
     * callback ignores it.
     */
    private boolean     isPlayForward;

    /**
     * Current Data from DataManager. Its items carry startTime and endTime in milliseconds, used
     * both for seeking and as tracker watermarks; fileId is passed to MediaPlayer.create and
     * category is shown as the title.
     */
    Data playItem;

    private boolean isRecordingFileExist;   // 녹음한 파일이 있는지

    private Thread  lipThread;
    /**
     * Used only by the lip-animation thread to post image changes onto the UI thread; the trackers
     * get mHandler instead.
     */
    Handler handler = new Handler();
    private boolean animationing;

    private boolean isTelled;
    private MyPhoneStateListener phoneStateListener = new MyPhoneStateListener();
    private boolean isOnChangeTab;
    private boolean isOnResume;

    private TextView title;
    private TextView sentencechange;

    private TextView categorytitle;

    private ImageView pause;
    private ImageView play;
    private ImageView playback;
    private ImageView playforward;

    private ImageButton categoryBack;
    private ImageButton categoryForward;

    private ImageButton categoryback;
    private ImageButton forward;
    private ImageView repetition;

    /**
     * Both record buttons run the same start and stop logic; only this one also hides itself and
     * reveals playandrecord when tapped.
     */
    private ImageView playandrecordStop;
    private ImageView playandrecord;

    private ProgressBar progress;

    private android.media.MediaRecorder recorder;

    private View graph;

    private ImageView btn_recordinglist;

    private SeekBar seekBar1;


    /**
     * Updates the flag first, then the record button image: idle shows the animated lip drawable,
     * recording shows the static stop image. setButtonEnabled reads this flag, so it must be set
     * before that call.
     */
    private void setIsRecording( final boolean isRecording ){
        this.isRecording = isRecording;
        if( this.isRecording == false ){
            animationStartLip();
        }else{
            animationStopLip();
        }
    }

    private void animationStopLip(){
        playandrecord.setImageResource( R.drawable.btn_lip_stop );
    }

    /**
     * The animation is taken from the view's background, not from the image just set. An exception
     * from start, including one from a null background, is printed and ignored.
     */
    private void animationStartLip(){
        playandrecord.setImageResource( R.drawable.btn_lip_anim );
        AnimationDrawable animation = (AnimationDrawable) playandrecord.getBackground();
            try{
                animation.start();
            }catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Alternates the stop-button image every 400 ms and posts to the UI-thread handler, because
     * views may only be changed there. The loop runs until onDestroy interrupts the thread.
     */
    private void animationStartLipThread(){
        lipThread = new Thread( new Runnable(){
            public void run() {
                while( !Thread.currentThread().isInterrupted() ){
                    postPlayandrecord( R.drawable.btn_lip_record );
                    sleep( 400 );
                    postPlayandrecord( R.drawable.btn_lip_stop );
                    sleep( 400 );
                }
            }

            private void postPlayandrecord( final int res ){
                handler.post( new Runnable(){
                    public void run() {
                        playandrecordStop.setImageResource(res);
                    }
                });
            }

            private void sleep( final int millisecond ){
                try {
                    Thread.sleep(millisecond);
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again here; otherwise the loop condition would never see the interrupt from
                    // onDestroy and the thread would keep posting image changes.
                    Thread.currentThread().interrupt();
                }
            }
        });

        lipThread.start();
    }

    public static final int BACKWARD_INTERVAL = 1000;

    /**
     * Both branches disable back and forward, so after any call they stay off until
     * setButtonEnabled runs during a recording. Only the play icon differs: pause while saved
     * playback runs, play otherwise.
     */
    private void setIsPause( final boolean isPause ){
        this.isPause = isPause;
        if( this.isPause == false ){
            setBtnBack( false );
            setBtnNext( false );

            play.setImageResource( R.drawable.play_btn_pause_2x );
        }else{
            setBtnBack( false );
            setBtnNext( false );

            play.setImageResource(R.drawable.play_btn_play_2x);
        }
    }

    /**
     * The parameter governs only the play button; back and forward follow isRecording, so
     * setIsRecording must come first. Example: starting a recording calls setIsRecording(true)
     * then setButtonEnabled(false), giving a disabled play button with back and forward enabled.
     * Stopping reverses both, enabling play and disabling back and forward.
     */
    private void setButtonEnabled( final boolean isEnabled ){
        if( isEnabled == true ){
            play.setEnabled( true );
            play.setImageResource( R.drawable.play_btn_play_2x );
        }else{
            play.setEnabled( false );
            play.setImageResource( R.drawable.play_btn_play_2x_disable );
        }

        if( isRecording == true ){
            playback.setEnabled( true );
            playforward.setEnabled( true );
            playback.setImageResource( R.drawable.play_btn_playback_2x );
            playforward.setImageResource( R.drawable.play_btn_playnext_2x );
        }else{
            playback.setEnabled( false );
            playforward.setEnabled( false );
            playback.setImageResource( R.drawable.play_btn_playback_2x_disable );
            playforward.setImageResource( R.drawable.play_btn_playnext_2x_disable );
        }

        if( isEnabled == true ){
            if( repeatCount == REPEAT_ONE || repeatCount == REPEAT_NONE ){
            }
        }else{
            if( repeatCount == REPEAT_ONE || repeatCount == REPEAT_NONE ){
            }
        }
    }

    /**
     * Tears down both players and the recorder, each in its own try block, so an exception in one,
     * such as an IllegalStateException from stop on a player that was never prepared, does not
     * skip the others. Tracker listeners are cleared before the thread stops, so the tracker has
     * no listener left to call while it is being stopped. A field is nulled only when its release
     * step is reached.
     */
    public void stopSound(){
        isPlay = false;
        if( mediaPlayer != null ){
            try{
                mTracking.setOnPlayTimeReportListener( null );
                mTracking.setOnWatermarkCompletedListener( null );
                mTracking.stopThread();
                mediaPlayer.stop();
                mediaPlayer.setOnCompletionListener( null );
                mediaPlayer.release();
                mediaPlayer = null;
            }catch( Exception e ){
                e.printStackTrace();
            }
        }

        if( mediaPlayerForSavedFile != null ){
            try{
                mTrackingForSavedFile.setOnPlayTimeReportListener( null );
                mTrackingForSavedFile.setOnWatermarkCompletedListener( null );
                mTrackingForSavedFile.stopThread();
                mediaPlayerForSavedFile.stop();
                mediaPlayerForSavedFile.setOnCompletionListener( null );
                mediaPlayerForSavedFile.release();
                mediaPlayerForSavedFile = null;
            }catch( Exception e ){
                e.printStackTrace();
            }
        }

        if( recorder != null ){
            try{
                // The lip image is reset before recorder.stop, so it is restored even if stop
                // throws, which MediaRecorder does when nothing was captured.
                setIsRecording( false );
                recorder.stop();
                recorder.release();
                recorder = null;
            }catch( Exception e ){
                e.printStackTrace();
            }
        }
    }

    private void showHint(){
        HintHelper.showHint( this, HintHelper.HINT_SPEAKING );
    }

    /**
     * The lesson player is not built here: playItem is still null, and onResume's call to setData
     * creates it. The steps run in order: layout, keep-screen-on flag, registration, hint, an
     * attempt to open the last recording, portrait lock, volume stream, call listener, view
     * bindings, an initially disabled play button, and the lip thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // Both layouts must define every view id looked up below, since the findViewById results
        // are dereferenced without null checks.
        if( Utils.isTablet( this ) ){
            setContentView( R.layout.tablet_recording );
        }else{
            setContentView( R.layout.recording );
        }

        // Keeps the display on for the whole life of this window, so the screen does not sleep
        // during long recordings or playback.
        this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        GlobalRepository.addIMediaPlyer( this );

        showHint();

        // Any exception here is logged and the activity goes on. The views below are not yet bound
        // at this point, so the half-built saved-file player is released and the play button
        // builds a new one.
        try{
            playRecording();
            mediaPlayerForSavedFile.pause();
            mTrackingForSavedFile.stopTracking();
        }catch( Exception e1 ){
            e1.printStackTrace();
            mediaPlayerForSavedFile.release();
            mediaPlayerForSavedFile = null;
        }

        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        // Hardware volume keys adjust the music stream, the one MediaPlayer uses unless told
        // otherwise, even while nothing is playing.
        setVolumeControlStream( AudioManager.STREAM_MUSIC );

        // Phone Call Listener
        TelephonyManager teleMgr = (TelephonyManager)getSystemService( Context.TELEPHONY_SERVICE );
        // Call-state events go to MyPhoneStateListener until onDestroy re-registers it with
        // LISTEN_NONE.
        teleMgr.listen( phoneStateListener , PhoneStateListener.LISTEN_CALL_STATE );

        sentencechange = (TextView) findViewById( R.id.sentencechange );
        title = (TextView) findViewById( R.id.title );
        categorytitle = (TextView) findViewById( R.id.category );
        progress = (ProgressBar) findViewById( R.id.progressBar1 );
        categoryBack = (ImageButton) findViewById( R.id.categoryback );
        categoryBack.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                Flurry.log( Flurry.SPEAKING, Flurry.CATEGORY_BACK );
                // setData rebuilds the lesson player only when DataManager's current item is a
                // different object, so a move that lands on the same item keeps the running
                // player.
                DataManager.getInstance().movePrev();
                setData();
            }
        });

        categoryForward = (ImageButton) findViewById( R.id.categoryforward );
        categoryForward.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                Flurry.log( Flurry.SPEAKING, Flurry.CATEGORY_FORWARD );
                DataManager.getInstance().moveNext();
                setData();
            }
        });

        repetition = (ImageView) findViewById( R.id.repetition );
        repetition.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pre-increment then modulo walks the modes 0, 1, 2, 0.
                repeatCount = (++repeatCount % REPEAT_MAX);

                Log.i( "", "repetition.setOnClickListener() - repeatCount : " + repeatCount );

                // While the saved recording is playing, single-sentence repeat is skipped, since
                // that player's watermark callback has no REPEAT_ONE case. Example: mode 0, the
                // click gives 1, and this step makes it 2, REPEAT_ALL.
                if( isPause == false && isRecording == false && repeatCount == REPEAT_ONE ){
                    repeatCount = (++repeatCount % REPEAT_MAX);
                }

                // REPEAT_ALL turns on looping for whichever players exist, and its icon changes
                // only when at least one does. The other modes turn looping off on both.
                if( repeatCount == REPEAT_ALL ){
                    Log.i( "", "repetition.setOnClickListener() - if (repeatCount == REPEAT_ALL)" );
                    Flurry.log( Flurry.SPEAKING, Flurry.REPEAT_ALL );
                    if( mediaPlayer != null ){
                        Log.i( "", "repetition.setOnClickListener() - REPEAT_ALL" );
                        mediaPlayer.setLooping(true);
                        repetition.setImageResource( R.drawable.play_btn_all_2x );
                    }
                    if( mediaPlayerForSavedFile != null ){
                        Log.i( "", "repetition.setOnClickListener() - REPEAT_ALL" );
                        mediaPlayerForSavedFile.setLooping(true);
                        repetition.setImageResource( R.drawable.play_btn_all_2x );
                    }
                }else{
                    Log.i( "", "repetition.setOnClickListener() - if ()  else " );
                    if( mediaPlayer != null ){
                        Log.i( "", "repetition.setOnClickListener() - mediaPlayerForSavedFile != null" );
                        mediaPlayer.setLooping(false);
                    }
                    if( mediaPlayerForSavedFile != null ){
                        Log.i( "", "repetition.setOnClickListener() - mediaPlayerForSavedFile != null" );
                        mediaPlayerForSavedFile.setLooping(false);
                    }
                    // These icons change even when no player exists.
                    if( repeatCount == REPEAT_NONE ){
                        Flurry.log( Flurry.SPEAKING, Flurry.REPEAT_NONE );
                        Log.i( "", "repetition.setOnClickListener() - REPEAT_NONE" );
                        repetition.setImageResource( R.drawable.play_btn_repeat_off_2x );
                    } else if( repeatCount == REPEAT_ONE ){
                        Flurry.log( Flurry.SPEAKING, Flurry.REPEAT_ONE );
                        Log.i( "", "repetition.setOnClickListener() - REPEAT_ONE" );
                        repetition.setImageResource( R.drawable.play_btn_1_2x );
                    }
                }
            }
        });

        this.btn_recordinglist = (ImageView) findViewById( R.id.btn_recordinglist );
        btn_recordinglist.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                Flurry.log( Flurry.SPEAKING, Flurry.CATEGORY_LIST );
                // pauseMediaPlayer runs after startActivity, so playback and any recording are
                // halted as the list screen opens.
                Intent i = new Intent( getApplicationContext(), ListeningListActivity.class );
                i.putExtra( "title", "Speaking List" );
                startActivity( i );
                pauseMediaPlayer();
            }
        });

        playandrecordStop = (ImageView) findViewById( R.id.playandrecordStop );
        playandrecordStop.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                playandrecordStop.setVisibility( View.GONE );
                playandrecord.setVisibility( View.VISIBLE );
                sentencechange.setVisibility(View.VISIBLE);
                ((TextView) findViewById( R.id.sentence ) ).setVisibility(View.VISIBLE);
                ((TextView) findViewById( R.id.playingtext ) ).setVisibility( View.GONE );
                // A second tap while recording ends the take: the recorder stops, the lesson
                // player stops, and isPlayBtn lets later lesson completions keep play enabled.
                // Exceptions from stopRecording are printed and the remaining steps still run.
                if( isRecording == true ){
                    Flurry.log( Flurry.SPEAKING, Flurry.RECORDING_STOP );
                    try {
                        stopRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mTracking.stopTracking();

                    setIsRecording( false );

                    setButtonEnabled( true );

                    // A stopped MediaPlayer needs prepare before it can start again; the next
                    // record tap does not reuse it but builds a fresh one through createPlayer.
                    mediaPlayer.stop();

                    isPlayBtn = true;
                }else{
                    Flurry.log( Flurry.SPEAKING, Flurry.RECORDING );
                    try{
                        setIsPause(true);
                        // createPlayer must run before beginRecording: it calls stopSound, which
                        // would stop and release a recorder started first, and it also releases
                        // any saved-file player. Any exception skips the tracking, flag and button
                        // updates that follow.
                        createPlayer();
                        beginRecording();
                        mediaPlayer.start();

                        mTracking.startTracking();
                        setIsRecording( true );
                        setButtonEnabled( false );
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        playandrecord = (ImageView) findViewById( R.id.playandrecord );
        // Same start and stop logic as playandrecordStop, without the visibility swap.
        playandrecord.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                sentencechange.setVisibility(View.VISIBLE);
                ((TextView) findViewById( R.id.sentence ) ).setVisibility(View.VISIBLE);
                ((TextView) findViewById( R.id.playingtext ) ).setVisibility( View.GONE );
                if( isRecording == true ){
                    Flurry.log( Flurry.SPEAKING, Flurry.RECORDING_STOP );
                    try {
                        stopRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mTracking.stopTracking();

                    setIsRecording( false );

                    setButtonEnabled( true );

                    mediaPlayer.stop();

                    isPlayBtn = true;
                }else{
                    Flurry.log( Flurry.SPEAKING, Flurry.RECORDING );
                    try{
                        setIsPause( true );
                        createPlayer();
                        beginRecording();
                        mediaPlayer.start();

                        mTracking.startTracking();
                        setIsRecording( true );
                        setButtonEnabled( false );
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        playforward = (ImageView) findViewById( R.id.playforward );
        playforward.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                Flurry.log( Flurry.SPEAKING, Flurry.PLAY_FORWARD );
                // Acts only while the saved recording plays or a recording is in progress, and
                // moves whichever player matches that state.
                if( isPause == false || isRecording == true ){
                    MediaPlayer mp;
                    if( isRecording == true ){
                        mp = mediaPlayer;
                    }else{
                        mp = mediaPlayerForSavedFile;
                    }

                    if( mp != null ){
                        int position = mp.getCurrentPosition();
                        final int duration = mp.getDuration();

                        // Moves only when a next sentence exists and starts before the clip ends.
                        // Example: five sentences at index 4 give no move, and so do a duration of
                        // 30000 with the next startTime at 31000. Otherwise the index rises by
                        // one, the new sentence's endTime becomes the watermark, and the player
                        // seeks to its startTime.
                        if( currentPosition < playItem.items.size() - 1 ){

                                if( duration > playItem.items.get( currentPosition + 1 ).startTime ){
                                    isPlayForward = true;
                                    ++currentPosition;
                                    setWatermark( isRecording == true ? mTracking : mTrackingForSavedFile );
                                    mp.seekTo( playItem.items.get( currentPosition ).startTime );
                                }else{
                                    Toast.makeText( getApplicationContext(), "이동할 Track없음", Toast.LENGTH_LONG ).show();
                                }

                        }else{
                            Toast.makeText( getApplicationContext(), "이동할 Track없음", Toast.LENGTH_LONG ).show();
                        }
                    }
                }
            }
        });
        playback = (ImageView) findViewById( R.id.playback );
        playback.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                Flurry.log( Flurry.SPEAKING, Flurry.PLAY_BACK );
                // Same gating and player choice as the forward button.
                if( isPause == false || isRecording == true ){
                    MediaPlayer mp;
                    if( isRecording == true ){
                        mp = mediaPlayer;
                    }else{
                        mp = mediaPlayerForSavedFile;
                    }

                    if( mp != null ){
                        int position = mp.getCurrentPosition();

                        // BACKWARD_INTERVAL is a grace window. Within it, back goes to the
                        // previous sentence; after it, back restarts the current one. Example: the
                        // sentence starts at 12000 ms. At 12500 the index drops by one; at 14000
                        // the player seeks to 12000. Index 0 never goes lower. Past the last
                        // sentence's end the index equals items.size(), and back restarts the
                        // last sentence.
                        if( currentPosition == playItem.items.size() ){
                            --currentPosition;
                        }
                        if( position < playItem.items.get( currentPosition ).startTime + BACKWARD_INTERVAL && currentPosition > 0 ){
                            --currentPosition;
                        }
                        setWatermark( isRecording == true ? mTracking : mTrackingForSavedFile );
                        mp.seekTo( playItem.items.get( currentPosition ).startTime );
                    }
                }
            }
        });
        play = (ImageView) findViewById( R.id.play );
        play.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i( "", "play setOnClickListener onClick()" );

                isPlay = true;

                if (isPause == true) {

                    Flurry.log( Flurry.SPEAKING, Flurry.PLAY );

                    Log.i("", "play setOnClickListener onClick() - isPause");

                    // Saved playback has no single-sentence repeat, so REPEAT_ONE drops to
                    // REPEAT_NONE before playback starts.
                    if( repeatCount == REPEAT_ONE ){
                        setBtnRepeat( REPEAT_NONE );
                    }

                    // With no saved-file player yet, playRecording opens the recording file and
                    // starts from 0. Otherwise the paused player restarts, its tracker resumes,
                    // and it seeks to the stored offset.
                    if (mediaPlayerForSavedFile == null) { // 처음
                        Log.i("", "play setOnClickListener onClick() isPause - if (mediaPlayerForSavedFile == null)");
                        try{
                            playRecording();
                            play.setImageResource( R.drawable.play_btn_pause_2x );
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i( "", "play setOnClickListener onClick() isPause - else" );
                        mediaPlayerForSavedFile.start();
                        mTrackingForSavedFile.startTracking();
                        mediaPlayerForSavedFile.seekTo(playbackPosition);
                    }

                    // Playing mode shows the playing text in place of the sentence views and stops
                    // the lip animation; the pause branch reverses this.
                    sentencechange.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById( R.id.sentence ) ).setVisibility( View.INVISIBLE );
                    ((TextView) findViewById( R.id.playingtext ) ).setVisibility( View.VISIBLE );

                    setIsPause( false );

                    animationStopLip();

                } else {
                    Flurry.log( Flurry.SPEAKING, Flurry.PAUSE );
                    Log.i("", "play setOnClickListener onClick() - isPause false");
                    // Pausing needs a saved-file player; with none, the tap changes nothing beyond
                    // isPlay.
                    if (mediaPlayerForSavedFile != null) {
                        Log.i("", "play setOnClickListener onClick() - isPause false if (mediaPlayerForSavedFile != null)");
                        // The offset is stored before pausing so the next play tap resumes there;
                        // a negative value is clamped to 0.
                        playbackPosition = mediaPlayerForSavedFile.getCurrentPosition();
                        if (playbackPosition < 0) {
                            playbackPosition = 0;
                        }
                        mediaPlayerForSavedFile.pause();
                        mTrackingForSavedFile.stopTracking();

                        sentencechange.setVisibility(View.VISIBLE);
                        ((TextView) findViewById( R.id.sentence ) ).setVisibility( View.VISIBLE );
                        ((TextView) findViewById( R.id.playingtext ) ).setVisibility( View.GONE );

                        setIsPause(true);

                        animationStartLip();
                    }
                }
            }
        });

        findViewById( R.id.btnSpeakingHint ).setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick( View v ) {
                showWidgetChoiceDialog();
            }
        });

        // Play starts disabled, and because isRecording is false, back and forward are disabled
        // too.
        setButtonEnabled( false );

        repetition.setEnabled( true );

        animationStartLipThread();

    }

    private void showWidgetChoiceDialog(){
        final Dialog hintDialog = new Dialog( this, R.style.dialog );
        View layout = LayoutInflater.from( this ).inflate( R.layout.popup_speaking_hint, null );
        // Tapping anywhere on the inflated hint layout dismisses the dialog.
        layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setContentView( layout );

        hintDialog.show();
    }

    /**
     * Builds a tracker for the given player with these index rules: REPEAT_ONE seeks back to the
     * current sentence, other modes advance, REPEAT_ALL wraps from items.size() to 0, and a
     * reported position before the first sentence's end resets the index to 0.
     */
    private PlayTrackingThread initTracking( final MediaPlayer mp ){
        final PlayTrackingThread trackingThread  = new PlayTrackingThread( mHandler, mp );

        trackingThread.setOnWatermarkCompletedListener( new OnWatermarkCompletedListener() {
            @Override
            public void onWatermarkCompleted( int position ) {
                Log.d( "OnWatermarkCompletedListener", "PlayTrackingThread onWatermarkCompleted()" );

                if( repeatCount == REPEAT_ONE ){
                    mp.seekTo( playItem.items.get( currentPosition ).startTime );
                }else{
                    ++currentPosition;
                }

                if( repeatCount == REPEAT_ALL && currentPosition == playItem.items.size() ){
                    currentPosition = 0;
                }

                setWatermark( trackingThread );
            }
        });

        trackingThread.setOnPlayTimeReportListener( new OnPlayTimeReportListener() {
            @Override
            public void onPlayedTime( int position ) {
                Log.d( "OnPlayTimeReportListener", "onPlayedTime()" );
                progress.setProgress( position );

                if( currentPosition != 0 ){
                    if( position < playItem.items.get( 0 ).endTime ){
                        currentPosition = 0;
                        setWatermark( trackingThread );
                    }
                }
            }
        });

        return trackingThread;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Leaving the foreground pauses saved playback, keeping its offset, and ends any recording the
     * way the stop button does. The sentence index also steps back one but never below 0; for
     * example 3 becomes 2.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if( mediaPlayerForSavedFile != null ){
            Log.i( "", "play setOnClickListener onClick() - isPause false if (mediaPlayerForSavedFile != null)" );
            playbackPosition = mediaPlayerForSavedFile.getCurrentPosition();
            if( playbackPosition < 0 ){
                playbackPosition = 0;
            }
            if( currentPosition > 0 ){
                --currentPosition;
            }

            mediaPlayerForSavedFile.pause();
            if( mTrackingForSavedFile != null ){
                mTrackingForSavedFile.stopTracking();
            }

            sentencechange.setVisibility( View.VISIBLE );
            ((TextView) findViewById( R.id.sentence ) ).setVisibility( View.VISIBLE );
            ((TextView) findViewById( R.id.playingtext ) ).setVisibility( View.GONE );

            setIsPause( true );

            animationStartLip();
        }

        if( isRecording == true ){

            try {
                stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTracking.stopTracking();

            setIsRecording( false );

            setButtonEnabled( true );

            mediaPlayer.stop();

            isPlayBtn = true;
        }
    }

    /**
     * Rebuilds when the current item is a different object or no lesson player exists, which
     * covers the first onResume and the case where stopSound cleared the player. The rebuild goes
     * through createPlayer and so also drops any saved-file player.
     */
    private void setData(){
        if (playItem != DataManager.getInstance().getCurrentData() ||
                mediaPlayer == null) {

            playItem = DataManager.getInstance().getCurrentData();
            categorytitle.setText(playItem.category);
            setButtonEnabled(false);

            createPlayer();
        }
    }

    /**
     * Releases any previous recorder and removes the old file, then configures MediaRecorder in
     * the order its state machine requires: source, output format, then encoder and output path,
     * then prepare and start. A prepare failure is only printed, after which start throws and the
     * exception reaches the button handler.
     */
    private void beginRecording() throws Exception {
        killMediaRecorder();

        File dir = new File( OUTPUT_FILE );
        dir.mkdirs();
        File outFile = new File( OUTPUT_FILE );
        if( outFile.exists() ){
            outFile.delete();
        }

        recorder = new android.media.MediaRecorder();
        recorder.setAudioSource( android.media.MediaRecorder.AudioSource.MIC );
        recorder.setOutputFormat( android.media.MediaRecorder.OutputFormat.THREE_GPP );
        recorder.setAudioEncoder( android.media.MediaRecorder.AudioEncoder.AMR_NB );
        recorder.setOutputFile( OUTPUT_FILE );


        try {
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.start();

        isRecordingFileExist = true;
    }

    /**
     * Stops without releasing; the recorder is released by the next beginRecording, by stopSound
     * or in onDestroy. MediaRecorder.stop throws a RuntimeException when no audio was captured,
     * and every caller of this method catches it.
     */
    private void stopRecording() throws Exception {
        if (recorder != null) {
            recorder.stop();
        }
    }

    /**
     * Releases without clearing the field; beginRecording assigns a new recorder right after, and
     * onDestroy is the other caller.
     */
    private void killMediaRecorder() {
        if (recorder != null) {
            recorder.release();
        }
    }

    /**
     * The tracker's thread ends before release, so it no longer polls a released player.
     */
    private void killMediaPlayer() {
        if( mediaPlayer != null ){
            try {
                mTracking.stopThread();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same order as killMediaPlayer: the tracker thread stops before the player is released.
     */
    private void killMediaPlayerForSavedFile() {
        if( mediaPlayerForSavedFile != null ){
            try {
                mTrackingForSavedFile.stopThread();
                mediaPlayerForSavedFile.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the last recording, wires its tracker and listeners, then prepares, starts and rewinds
     * to 0. setDataSource throws when the file cannot be opened, and that exception reaches the
     * caller before a new tracker is built. The tracker thread is started only here; the play
     * button's resume path only calls startTracking on it.
     */
    private void playRecording() throws Exception {
        Log.i( "", "playRecording()" );
        killMediaPlayerForSavedFile();

        mediaPlayerForSavedFile = new MediaPlayer();
        mediaPlayerForSavedFile.setDataSource( OUTPUT_FILE );
        mTrackingForSavedFile = new PlayTrackingThread( mHandler, mediaPlayerForSavedFile );

        mTrackingForSavedFile.setOnWatermarkCompletedListener( new OnWatermarkCompletedListener() {
            @Override
            public void onWatermarkCompleted( int position ) {
                Log.d( "OnWatermarkCompletedListener", "playRecording onWatermarkCompleted()" );

                // The wrap test runs before the increment. Example with three sentences under
                // REPEAT_ALL: index 3 becomes 0 and then 1.
                if( repeatCount == REPEAT_ALL && currentPosition == playItem.items.size() ){
                    currentPosition = 0;
                }

                // Past the last sentence the index stays at items.size() until the recording ends
                // or, looping, starts over and onPlayedTime returns it to 0.
                ++currentPosition;
                setWatermark( mTrackingForSavedFile );
            }
        });

        mTrackingForSavedFile.setOnPlayTimeReportListener( new OnPlayTimeReportListener() {
            @Override
            public void onPlayedTime( int position ) {
                Log.d( "OnPlayTimeReportListener", "playRecording onPlayedTime()" );
                progress.setProgress( position );

                // Resets the index when the reported time falls inside the first sentence, as
                // after a loop restart or a seek back. Example: the first sentence ends at 2500 ms
                // and the index is 3; a report of 120 ms gives index 0 and re-arms the first
                // watermark.
                if( currentPosition != 0 ){
                    if( position < playItem.items.get( 0 ).endTime ){
                        currentPosition = 0;
                        setWatermark( mTrackingForSavedFile );
                    }
                }
            }
        });

        currentPosition = 0;
        playbackPosition = 0;
        setWatermark( mTrackingForSavedFile );

        mediaPlayerForSavedFile.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i( "OnCompletionListener", "onCompletion()" );

                // The body acts only under REPEAT_NONE; under REPEAT_ALL the player loops and
                // MediaPlayer does not report completion. The reset leaves playbackPosition at 0,
                // so the next play tap restarts from the beginning through the resume path.
                if( repeatCount == REPEAT_NONE ){
                    mTrackingForSavedFile.stopTracking();
                    currentPosition = 0;
                    playbackPosition = 0;
                    setWatermark( mTrackingForSavedFile );
                    setInitProgress();

                    setIsPause( true );
                    animationStartLip();
                }
            }

        });

        mediaPlayerForSavedFile.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener after an error,
                // so an error ends in the same reset as a normal finish when the mode is
                // REPEAT_NONE.
                return false;
            }

        });

        mediaPlayerForSavedFile.setOnPreparedListener( new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

        mediaPlayerForSavedFile.setOnSeekCompleteListener( new OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mp) {
            }
        });
        try {
            mediaPlayerForSavedFile.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayerForSavedFile.start();

        // Looping is set after creation, so a REPEAT_ALL chosen before this player existed still
        // takes effect.
        if( repeatCount == REPEAT_ALL ){
            mediaPlayerForSavedFile.setLooping(true);
        }

        // Start tracking
        mTrackingForSavedFile.start();
        mTrackingForSavedFile.startTracking();
        // Read after prepare, when MediaPlayer can report the length; it becomes the progress bar
        // maximum.
        duration = mediaPlayerForSavedFile.getDuration();

        mediaPlayerForSavedFile.seekTo( 0 );

        setInitProgress();
    }

    /**
     * Sets the mode and its icon without changing looping on any player.
     */
    private void setBtnRepeat( final int repeatMode ){
        repeatCount = repeatMode;

        if( repeatMode == REPEAT_ONE ){
            repetition.setImageResource( R.drawable.play_btn_1_2x );
        }else if( repeatMode == REPEAT_ALL ){
            repetition.setImageResource( R.drawable.play_btn_all_2x );
        }else if( repeatMode == REPEAT_NONE ){
            repetition.setImageResource( R.drawable.play_btn_repeat_off_2x );
        }
    }


    /**
     * Releases the recorder and both players, ends the lip thread, and unregisters the call
     * listener so that ringing after this point no longer reaches stopSound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        killMediaRecorder();

        killMediaPlayer();
        killMediaPlayerForSavedFile();

        lipThread.interrupt();
        ((TelephonyManager)getSystemService( Context.TELEPHONY_SERVICE )).listen( phoneStateListener , PhoneStateListener.LISTEN_NONE );
    }

    /**
     * Halts everything without releasing: the lesson player is paused, saved playback is paused
     * with its offset stored, and any recording is ended. The lesson block zeroes playbackPosition
     * first, and the saved-file block then overwrites it when that player exists. Only
     * IllegalStateException is caught.
     */
    @Override
    public void pauseMediaPlayer() {
        Log.i( "", "pauseMediaPlayer()" );
        isOnChangeTab = true;
        try{
            if( mediaPlayer != null ){

                playbackPosition = 0;
                mediaPlayer.pause();
                mTracking.stopTracking();

                setIsPause( true );
            }
            if( mediaPlayerForSavedFile != null ){

                playbackPosition = mediaPlayerForSavedFile.getCurrentPosition();
                if( playbackPosition < 0 ){
                    playbackPosition = 0;
                }
                mediaPlayerForSavedFile.pause();
                if( mTrackingForSavedFile != null ){
                    mTrackingForSavedFile.stopTracking();
                }

                setIsPause( true );
            }

            if( isRecording == true ){
                try {
                    stopRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mTracking.stopTracking();

                // setButtonEnabled runs while isRecording is still true, so it enables back and
                // forward; the two calls at the end switch them off again.
                setButtonEnabled( true );

                setIsRecording( false );

                mediaPlayer.stop();
            }
        }catch( IllegalStateException e ){
            e.printStackTrace();
        }
        setBtnBack( false );
        setBtnNext( false );
    }

    /**
     * Back and next are disabled when idle, then setData builds the lesson player on the first
     * resume or after stopSound cleared it, and otherwise keeps the existing one.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.i( "", "onResume() ispause, isrecording = " + isPause + isRecording );
        isOnResume = true;

        if( isPause == true && isRecording == false ){
            setBtnNext( false );
            setBtnBack( false );
        }

        setData();
    }

    /**
     * Shows the sentence number and hands the tracker that sentence's endTime. The suffix is
     * picked from the zero-based index, while the number shown is index plus one, added before the
     * string is appended: index 0 gives 1st, 2 gives 3rd, 4 gives 5th. An index equal to
     * items.size() changes nothing, so the tracker keeps its last watermark.
     */
    public void setWatermark( final PlayTrackingThread tracking ){
        if( currentPosition < playItem.items.size() ){
            String th;
            switch (currentPosition) {
                case 0: th = "st"; break;
                case 1: th = "nd"; break;
                case 2: th = "rd"; break;
                default: th = "th"; break;
            }
            sentencechange.setText( currentPosition + 1 + th );
            tracking.setWaterMark( playItem.items.get( currentPosition ).endTime );
        }
    }

    /**
     * stopSound() releases both players and the recorder, so building a lesson player also
     * discards any saved-file player. The index and playbackPosition restart at 0, and a forward
     * made on an earlier player no longer holds back the first watermark.
     */
    public void createPlayer(){
        Log.i( "createPlayer", "createPlayer()" );
        stopSound();
        // MediaPlayer.create returns a player already prepared for the resource, so its duration
        // can be read once it returns.
        mediaPlayer = MediaPlayer.create( this, playItem.fileId );
        mTracking = new PlayTrackingThread( mHandler, mediaPlayer );

        mTracking.setOnWatermarkCompletedListener( new OnWatermarkCompletedListener() {

            @Override
            public void onWatermarkCompleted( int position ) {
                Log.i( "OnWatermarkCompletedListener", " createPlayer onWatermarkCompleted()" );
                // REPEAT_ONE seeks back to the current sentence's start and leaves the index
                // alone, so the same watermark is armed again. Other modes advance, except that
                // the first callback after a forward jump only clears isPlayForward.
                if( repeatCount == REPEAT_ONE ){
                    mediaPlayer.seekTo( playItem.items.get( currentPosition ).startTime );
                }else{
                    if( isPlayForward == false ){
                        ++currentPosition;
                    }else{
                        isPlayForward = false;
                    }
                }

                // REPEAT_ALL wraps past the last sentence. Example with four sentences: index 4
                // becomes 0 and the player seeks to 0.
                if( repeatCount == REPEAT_ALL && currentPosition == playItem.items.size() ){
                    currentPosition = 0;
                    mediaPlayer.seekTo( 0 );
                }

                setWatermark( mTracking );
            }
        });

        mTracking.setOnPlayTimeReportListener( new OnPlayTimeReportListener() {
            @Override
            public void onPlayedTime( int position ) {
                Log.i( "OnPlayTimeReportListener", "onPlayedTime()" );
                // Unlike the saved-file tracker, this one only moves the progress bar; index
                // resets come from the completion and wrap paths.
                progress.setProgress( position );
            }
        });

        currentPosition = 0;
        playbackPosition = 0;
        isPlayForward = false;
        setWatermark( mTracking );

        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i( "OnCompletionListener", "createPlayer onCompletion()" );
                // When the lesson clip ends during a recording, the recording ends with it; with
                // no recorder this stop does nothing.
                try {
                    stopRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mTracking.stopTracking();

                setInitProgress();

                currentPosition = 0;
                setWatermark( mTracking );

                if( isRecording == true ){
                    Log.i( "", "if(isRecording)" );
                    setButtonEnabled( true );

                    setIsRecording( false );

                    isPlayBtn = true;
                }

                Log.i( "", "isPlayBtn : " + isPlayBtn );

                // Play is enabled only when a take exists to play back, so before the first
                // recording it stays disabled.
                if( isPlayBtn == true ){
                    setBtnPlay( true );
                }else{
                    setBtnPlay( false );
                }

            }
        });

        mediaPlayer.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // false routes errors into the completion listener, which resets the index and
                // ends any recording.
                return false;
            }
        });

        mediaPlayer.setOnPreparedListener( new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

        mediaPlayer.setOnSeekCompleteListener( new OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
            }
        });
        try {
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the thread starts here; the record button calls startTracking when it starts the
        // lesson player.
        mTracking.start();
        duration = mediaPlayer.getDuration();

        setInitProgress();

    }

    /**
     * Tracker reports are in milliseconds, so with a 30000 ms clip a report of 15000 fills half
     * the bar.
     */
    private void setInitProgress(){
        progress.setMax( duration );
    }

    private void setBtnRepeat( final boolean isActivation ){
        if( isActivation == true ){
            repetition.setEnabled( true );
            if( repeatCount == REPEAT_ALL ){
                repetition.setImageResource( R.drawable.play_btn_all_2x );
            }else if( repeatCount == REPEAT_NONE ){
                repetition.setImageResource( R.drawable.play_btn_repeat_off_2x);
            }else if( repeatCount == REPEAT_ONE ){
                repetition.setImageResource( R.drawable.play_btn_1_2x );
            }
        }else{
            repetition.setEnabled( false );
            repetition.setImageResource( R.drawable.player_btn_repeat_disable );
        }
    }

    /**
     * Pairs the enabled state with the matching icon, so the button's look matches whether it
     * responds.
     */
    private void setBtnNext( final boolean isActivation ){

        if( isActivation == true ){
            playforward.setEnabled( true );
            playforward.setImageResource( R.drawable.play_btn_playnext_2x );
        }else{
            playforward.setEnabled( false );
            playforward.setImageResource( R.drawable.play_btn_playnext_2x_disable );
        }
    }

    /**
     * Same pairing of enabled state and icon as setBtnNext, for the back button.
     */
    private void setBtnBack( final boolean isActivation ){
        if( isActivation == true ){
            playback.setEnabled( true );
            playback.setImageResource( R.drawable.play_btn_playback_2x );
        }else{
            playback.setEnabled( false );
            playback.setImageResource( R.drawable.play_btn_playback_2x_disable );
        }
    }

    /**
     * Same pairing of enabled state and icon, for the play button.
     */
    private void setBtnPlay( final boolean isActivation ){

        if( isActivation == true ){
            play.setEnabled( true );
            play.setImageResource( R.drawable.play_btn_play_2x );
        }else{
            play.setEnabled( false );
            play.setImageResource( R.drawable.play_btn_play_2x_disable );
        }
    }

    /**
     * Ringing stops all playback and recording through stopSound; isTelled notes that saved
     * playback was running at the time, and the play button then starts it again.
     */
    class MyPhoneStateListener extends PhoneStateListener{

        /**
         * Only ringing acts; idle and off-hook are just logged. After stopSound the lesson player
         * field is null, so the next onResume rebuilds it through setData.
         */
        @Override
        public void onCallStateChanged( int state, String incomingNumber ){
            super.onCallStateChanged(state, incomingNumber);

            switch( state ){
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.d( TAG, "통화상태 대기 중... 수신번호는 ["+incomingNumber+"]입니다." );
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.d( TAG, "통화상태 통화 중... 수신번호는 ["+incomingNumber+"]입니다." );
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // isPause is set before stopSound, so the play button later takes its start
                    // branch; with the saved-file player released, that branch calls playRecording
                    // and starts from 0.
                    if( isPause == false && isRecording == false ){
                        isTelled = true;
                        setIsPause( true );
                    }
                    stopSound();
                    Log.d( TAG, "통화상태 신호울림... 수신번호는 ["+incomingNumber+"]입니다." );
                    break;
                default:
                    Log.d( TAG, "통화상태 ["+state+"] 수신번호는 ["+incomingNumber+"]입니다." );
                    break;
            }

        }

    }
}
