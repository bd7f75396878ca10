/*
 * Builds screen ViewModel factories, each backed by a repository over the network API and the
 * local database. Every create method takes a Context and passes it to provideDatabase. It then
 * asks UserRepository.factory for a repository built from NetApi.Companion.provideApi() and that
 * database, and wraps the result in its own factory type. Nothing is cached in this class, so each
 * call repeats this work. The methods are static, and the private constructor limits instances to
 * INSTANCE.
 */
package com.bralazo.puzzle;

import android.content.Context;

import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.net.NetApi;
import com.bralazo.puzzle.ui.answer.factory.AnswerViewModelFactory;
import com.bralazo.puzzle.ui.home.HomeViewModelFactory;
import com.bralazo.puzzle.ui.main.MainFViewModelFactory;
import com.bralazo.puzzle.ui.main.MainViewModelFactory;
import com.bralazo.puzzle.ui.redpackage.RedPackageViewModelFactory;
import com.bralazo.puzzle.ui.sign.SignViewModelFactory;
import com.bralazo.puzzle.ui.splash.SplashViewModelFactory;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider {
    @NotNull
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    private ViewModelFactoryProvider() {}

    /**
     * The Context is consumed only here; whether repeated calls share one database is decided by
     * AppDataBase, not by this class.
     */
    private static AppDataBase provideDatabase(Context context) {
        return AppDataBase.Companion.getDatabase(context);
    }

    @NotNull
    public static final AnswerViewModelFactory createAnswerViewModelFactory(@NotNull Context context) {
        // Java evaluates arguments left to right, so the API is requested before the database; the
        // other create methods repeat this exact call and differ only in the factory class.
        return new AnswerViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final HomeViewModelFactory createHomeViewModelFactory(@NotNull Context context) {
        return new HomeViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final MainFViewModelFactory createMainFViewModelFactory(@NotNull Context context) {
        return new MainFViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final MainViewModelFactory createMainViewModelFactory(@NotNull Context context) {
        return new MainViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final RedPackageViewModelFactory createRedPackageViewModelFactory(@NotNull Context context) {
        return new RedPackageViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final SignViewModelFactory createSignViewModelFactory(@NotNull Context context) {
        return new SignViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }

    @NotNull
    public static final SplashViewModelFactory createSplashViewModelFactory(@NotNull Context context) {
        return new SplashViewModelFactory(UserRepository.factory.createRepository(NetApi.Companion.provideApi(), provideDatabase(context)));
    }
}
