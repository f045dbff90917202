package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The folder the exported, cut, converted and recorded audio goes to; made when missing.
     */
    public String getSavePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "AudioTools");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
