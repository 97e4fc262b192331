package com.torvelia.yibo.activity;

/**
 * Base of the courseware screens (video, audio, document).
 */
public class BasicActivity extends BaseActivity {
}
