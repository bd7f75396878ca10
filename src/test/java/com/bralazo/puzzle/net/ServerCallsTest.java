/*
 * Tests the app's server calls end to end under Robolectric. It covers the login and topic
 * download that starting MainActivity triggers, and a balance upload checked both in the local
 * user row and through a second login to the server. It also covers fetching the config when the
 * server is up and when it is unreachable, and how the response converter reads a field whose JSON
 * shape does not fit. The fields build the database, a UserRepository over it and the default
 * shared preferences where the app stores USER_ID. Waits use Poll.until or the idle helper because
 * the work runs off the test thread.
 */
package com.bralazo.puzzle.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.ViewModelFactoryProvider;
import com.bralazo.puzzle.base.BaseViewModelKt;
import com.bralazo.puzzle.data.model.AnswerBean;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.main.MainFViewModel;
import com.bralazo.puzzle.ui.splash.SplashViewModel;
import com.bralazo.puzzle.util.Encryptor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.google.gson.reflect.TypeToken;
import retrofit2.Retrofit;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
  static { GameServerSetting.point(); }

  private final Context ctx = RuntimeEnvironment.getApplication();

  {
    // Instance initializers and field initializers run in source order, so this runs before the
    // database and repository below are built.
    AppsFlyerOffDevice.tolerate();
  }
  private final AppDataBase db = AppDataBase.Companion.getDatabase(ctx);
  private final UserRepository repo = UserRepository.factory.createRepository(NetApi.Companion.provideApi(), db);
  /**
   * The package name with "_preferences" and mode 0 name the default preferences file, where the
   * app keeps USER_ID.
   */
  private final SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", 0);

  /** First launch: login stores a registered user, each type gets page 1; an upload reaches the server, then the local row. */
  @Test
  public void firstLaunchLogsInLoadsTopicsAndUploadsBalance() throws Exception {
    // setup() runs create, start and resume, and that starts the login and topic loading.
    Robolectric.buildActivity(MainActivity.class).setup();
    // A USER_ID of 0 means login has not stored a user yet.
    Poll.until(() -> prefs.getInt("USER_ID", 0) > 0);
    int id = prefs.getInt("USER_ID", 0);
    // isRegister gives -1 until the row exists, so this waits for the row and then for its
    // registered flag.
    Poll.until(() -> isRegister(id) == 1);
    for (int type = 1; type <= 5; type++) {
      int t = type;
      // Page 1 of each type holds topic type*100+1; type 3, for example, waits for topic 301.
      Poll.until(() -> answers(t).stream().anyMatch(a -> a.getId() == t * 100 + 1));
    }

    LoginBean user = db.getUserDao().getUser();
    float before = user.getMoney();
    MainFViewModel vm = ViewModelFactoryProvider.createMainFViewModelFactory(ctx).create(MainFViewModel.class);
    // receiveReward uploads the 0.5 gain, and the view model posts to the reward LiveData only
    // after that.
    vm.receiveReward(0.5f);
    Poll.until(() -> vm.getRewardLiveData().getValue() != null);
    assertEquals(before + 0.5f, db.getUserDao().getUser().getMoney(), 0.001f);
    // the server's stored total, as a sync login of that user (platform 1) reads it back
    String sync = Encryptor.INSTANCE.encrypt("{\"platform\":1,\"openid\":\"sync\",\"user_id\":" + user.getId() + "}");
    // Calls the Retrofit API directly, bypassing the repository and database, so the value checked
    // comes from the server.
    ApiResult<LoginBean> synced = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> NetApi.Companion.provideApi()
        .login(RequestBody.create(sync, MediaType.get("application/json")), c));
    assertEquals(before + 0.5f, synced.getData().getMoney(), 0.001f);
  }

  /** The config is stored when the server answers; an unreachable server gives ApiError and leaves it as it was. */
  @Test
  public void configStoredWhenServerUpUnchangedWhenDown() throws Exception {
    SplashViewModel vm = ViewModelFactoryProvider.createSplashViewModelFactory(ctx).create(SplashViewModel.class);
    // A marker value, so a config that really loaded is seen as a change.
    vm.setConfig("stale");
    // The current address is saved so the finally block can restore it for later steps and tests.
    String url = System.getProperty("puzzle.server.url");
    // Nothing listens on port 1, so the connection is refused at once.
    System.setProperty("puzzle.server.url", "http://127.0.0.1:1");
    try {
      NetResult<?> down = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.fetchConfig(c));
      assertTrue(down instanceof NetResult.ApiError);
      // loadConfig runs asynchronously; the idle second gives it time to fail before the marker is
      // checked.
      vm.loadConfig();
      idle(1000);
      assertEquals("stale", vm.getConfig());
    } finally {
      System.setProperty("puzzle.server.url", url);
    }
    // With the address restored, the same call now reaches the server and replaces the marker.
    vm.loadConfig();
    Poll.until(() -> !"stale".equals(vm.getConfig()));
    assertEquals(10, BaseViewModelKt.toConfigBean(vm.getConfig()).getTotal());
  }

  /** A field of another shape in an answer (here a list of two) is read as null; the rest of the answer stays. */
  @Test
  public void fieldOfAnotherShapeIsSkippedWhole() throws Exception {
    // The Retrofit instance is only an argument to the converter; nothing is sent to its base URL.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
    Type type = new TypeToken<ApiResult<LoginBean>>() {}.getType();
    ApiResult<LoginBean> read = (ApiResult<LoginBean>) ApiConverterFactory.Companion.create()
        .responseBodyConverter(type, new Annotation[0], retrofit)
        .convert(ResponseBody.create("{\"code\":0,\"msg\":[\"a\",\"b\"],\"data\":{\"ID\":7}}", null));
    // The mismatched field is read as null instead of failing the whole response.
    assertNull(read.getMsg());
    assertEquals(7, read.getData().getId());
  }

  /**
   * Runs the suspend loadAnswers and turns runBlocking's checked InterruptedException into a test
   * failure, so the method needs no throws clause.
   */
  private List<AnswerBean> answers(int type) {
    try {
      return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.loadAnswers(type, c));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  private int isRegister(int id) {
    try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT is_register FROM user WHERE ID = ?", new Object[]{id})) {
      // Gives the user's is_register value, or -1 when no row has that ID.
      return c.moveToFirst() ? c.getInt(0) : -1;
    }
  }

  private static void idle(int ms) throws InterruptedException {
    // Steps in 50 ms slices, for example 1000 ms gives 20 steps; any remainder below 50 ms is
    // dropped.
    for (int i = 0; i < ms / 50; i++) {
      // Each slice moves the main looper's clock 50 ms and then sleeps the same real time so
      // background threads can make progress.
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
  }
}
