/*
 * Sends one SOAP 1.1 request per call on a new thread and delivers the response body on the main
 * thread. CallWebService copies the shared URL and namespace fields, builds the request from the
 * optional parameter map and starts the thread. The callback is posted to the main looper exactly
 * once per call, with null on any failure. Callers set WEB_SERVICE_URL and NAMESPACE before
 * calling.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.util;

import android.os.Handler;
import android.os.Looper;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.Map;

/**
 * 调用 WebService 的工具类：请求在子线程发出，结果回到主线程交给回调，失败时回调 null。
 */
public class WebServiceUtils {

    public static String WEB_SERVICE_URL;
    public static String NAMESPACE;

    /**
     * The timeout passed to the transport, 30 seconds given in milliseconds.
     */
    private static final int TIMEOUT = 30 * 1000;

    /**
     * @param methodName 方法名
     * @param properties 参数，可为 null
     */
    public static void CallWebService(final String methodName, Map<String, String> properties,
                                      final WebServiceCallBack webServiceCallBack) {
        // 调用时取当前的地址和命名空间，之后别的调用改写这两个静态字段不影响本次请求
        final String url = WEB_SERVICE_URL;
        final String namespace = NAMESPACE;
        final SoapObject request = new SoapObject(namespace, methodName);
        // A null map sends the request with no parameters.
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                request.addProperty(entry.getKey(), entry.getValue());
            }
        }
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        // Switches ksoap2 to the .NET style of encoding parameters.
        envelope.dotNet = true;
        // Bound to the main looper, so the callback lands on the UI thread whichever thread called
        // this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                SoapObject result = null;
                try {
                    // The SOAP action is the namespace joined directly to the method name.
                    new HttpTransportSE(url, TIMEOUT).call(namespace + methodName, envelope);
                    // Any exception, including a failed cast when the body is not a SoapObject,
                    // leaves result null.
                    result = (SoapObject) envelope.bodyIn;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final SoapObject answer = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs once per call, after the network work has ended.
                        webServiceCallBack.CallBack(answer);
                    }
                });
            }
        }).start();
    }

    public interface WebServiceCallBack {
        void CallBack(SoapObject result);
    }
}
