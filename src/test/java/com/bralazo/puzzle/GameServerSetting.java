package com.bralazo.puzzle;

import com.bralazo.puzzle.stub.GameServer;

/** Starts the stand-in game server once per JVM and points the app's server setting at it. */
public final class GameServerSetting {
  private GameServerSetting() {}

  public static synchronized void point() {
    if (System.getProperty("puzzle.server.url") == null) {
      System.setProperty("puzzle.server.url", GameServer.start(0).baseUrl());
    }
  }
}
