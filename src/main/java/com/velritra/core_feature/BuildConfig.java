package com.velritra.core_feature;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.aiart.imagegenerator.artcreator";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "appProduct";

  public static final String ADJUST_ID = "YOUR_ADJUST_APP_TOKEN";

  public static final Boolean build_debug = false;

  public static final String OPEN_RESUME = "ca-app-pub-0000000000000000/0000000001";

  public static final String INTER_CARTOON = "ca-app-pub-0000000000000000/0000000002";

  public static final String REWARD_ANIME = "ca-app-pub-0000000000000000/0000000003";

  public static final String INTER_ANIME = "ca-app-pub-0000000000000000/0000000004";

  public static final String INTER_PIXAL = "ca-app-pub-0000000000000000/0000000005";

  public static final String BANNER = "ca-app-pub-0000000000000000/0000000006";

  public static final String REWARD_PIXAL = "ca-app-pub-0000000000000000/0000000007";

  public static final String NATIVE_RESULT = "ca-app-pub-0000000000000000/0000000008";

  public static final String REWARD_AI_CARTOON = "ca-app-pub-0000000000000000/0000000009";

  public static final String INTER_CARICATURE = "ca-app-pub-0000000000000000/0000000010";

  public static final String REWARD_CARICATURE = "ca-app-pub-0000000000000000/0000000011";

  public static final String NATIVE_LANGUAGE = "ca-app-pub-0000000000000000/0000000012";

  public static final String NATIVE_TUTORIAL = "ca-app-pub-0000000000000000/0000000013";

  public static final String INTER_SPLASH = "ca-app-pub-0000000000000000/0000000014";

  public static final String VERSION_NAME = "0.1.4";

  public static final int VERSION_CODE = 14;
}
