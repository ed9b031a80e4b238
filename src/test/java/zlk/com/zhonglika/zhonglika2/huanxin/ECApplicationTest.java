/*
 * Checks that the application Robolectric creates from the manifest is an ECApplication whose
 * onCreate has run. It returns itself from getmContext, has initialised the universal ImageLoader
 * singleton, and has set its private isInit flag, which is read by reflection.
 */
package zlk.com.zhonglika.zhonglika2.huanxin;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ECApplicationTest {

    @Test
    public void manifestApplicationInitialisesImageLoaderAndChat() {
        ECApplication app = (ECApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ECApplication.getmContext());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue((Boolean) ReflectionHelpers.getField(app, "isInit"));
    }
}
