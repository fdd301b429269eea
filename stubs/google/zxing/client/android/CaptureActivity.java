// Stand-in for the zxing Android client's CaptureActivity, in the package the code names (a camera
// scanner, not rebuilt): it ends at once with no result (RESULT_CANCELED, no "result" extra).
package google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
