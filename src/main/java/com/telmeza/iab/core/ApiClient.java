/*
 * Sends an XML request to one of four server operations and turns the reply into a BaseData.
 * callApi maps the ApiMethod and the dev flag to a path, prefixes the domain from ServerDomain,
 * and hands the URL to postXml. postXml builds a new HTTP client for every call and returns the
 * status code with the body text, or a local error code (9001 or 9002) when no response arrives.
 * callApi parses the body with ResponseParser only on HTTP 200 and otherwise fills a BaseData with
 * status 1, the code and, for known codes, a message from ResourceUtil.
 */
package com.telmeza.iab.core;

import android.content.Context;

import com.telmeza.iab.data.BaseData;
import com.telmeza.iab.data.CodeData;
import com.telmeza.iab.types.ApiMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class ApiClient
{
  public static BaseData callApi(Context context, ApiMethod method, boolean isDev, String body)
  {
    String path = "";

    // Each operation has a dev path (PD prefix) and a production path (PR prefix); any other
    // method returns null before a request is sent.
    switch (method) {
      case SEARCH_PLUG_IN_MSGS:
        if (isDev) {
          path = "/ifwk/PDSearchPlugInMsgs";
        } else {
          path = "/ifwk/PRSearchPlugInMsgs";
        }

        break;
      case AUTH_ITEMS:
        if (isDev) {
          path = "/ifwk/PDAuthItems";
        } else {
          path = "/ifwk/PRAuthItems";
        }

        break;
      case AUTH_ONE_ITEM:
        if (isDev) {
          path = "/ifwk/PDAuthOneItem";
        } else {
          path = "/ifwk/PRAuthOneItem";
        }

        break;
      case CANCEL_PAY_MONTHLY:
        if (isDev) {
          path = "/ifwk/PDCancelPayMonthly";
        } else {
          path = "/ifwk/PRCancelPayMonthly";
        }

        break;
      default:
        return null;
    }

    String domain = ServerDomain.getDomain(context, isDev);

    CodeData codeData = postXml(domain + path, body);

    BaseData data = null;

    if (HttpStatus.SC_OK == codeData.code) {
      switch (method) {
        case SEARCH_PLUG_IN_MSGS:
          // The parser is picked by the same method that picked the path, so a new operation needs
          // an entry in both switches.
          data = ResponseParser.parseAuthResponse(codeData.message);
          break;
        case AUTH_ITEMS:
          data = ResponseParser.parseProductList(codeData.message);
          break;
        case AUTH_ONE_ITEM:
          data = ResponseParser.parseProductDetail(codeData.message);
          break;
        case CANCEL_PAY_MONTHLY:
          data = ResponseParser.parsePaymentResult(codeData.message);
          break;
        default:
          data = new BaseData();
          data.status = 1;
          data.errorCode = codeData.code;
          data.statusMessage = "The API does Not exist.";
      }

    }
    else
    {
      // Every non-200 result lands here, including HTTP statuses such as 404 or 500; only the
      // codes listed below get a statusMessage assigned here.
      data = new BaseData();
      data.status = 1;
      data.errorCode = codeData.code;

      if (6001 == codeData.code) {
        data.statusMessage = ResourceUtil.getValue(context, "strings", "MSG_SERVICE_ISNOT_AVAILABLE");
      } else if (7001 == codeData.code) {
        data.statusMessage = ResourceUtil.getValue(context, "strings", "MSG_SERVER_ERROR");
      } else if (8001 == codeData.code) {
        data.statusMessage = ResourceUtil.getValue(context, "strings", "MSG_USER_CANCEL");
      } else if ((9001 == codeData.code) || (9002 == codeData.code)) {
        // 9001 and 9002 are the codes postXml sets when the request itself fails.
        data.statusMessage = "Network error";
      }
    }

    return data;
  }

  private static CodeData postXml(String url, String xmlDoc)
  {
    InputStream is = null;

    StringBuilder urlLog = new StringBuilder();

    urlLog.append("[HttpNetworkUtil] sendHttpsPost url : ").append(url);

    // 9001 is reported when the request fails before a status code is received
    int code = 9001;

    CodeData result = new CodeData();
    try
    {
      // Loading with a null stream gives an empty key store, which is all the TlsSocketFactory
      // constructor needs; its sockets come from that factory's own TLS context.
      KeyStore sslTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
      sslTrustStore.load(null, null);

      SSLSocketFactory sf = new TlsSocketFactory(sslTrustStore);
      sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

      HttpParams params = new BasicHttpParams();

      // Both connecting and waiting for data time out after 10 seconds, which then surfaces in the
      // generic catch as code 9001.
      HttpConnectionParams.setConnectionTimeout(params, 10000);
      HttpConnectionParams.setSoTimeout(params, 10000);

      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, "UTF-8");

      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", new PlainSocketFactory(), 80));

      registry.register(new Scheme("https", sf, 443));

      // A new connection manager and client are built on every call, so no connections are pooled
      // across calls.
      ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

      DefaultHttpClient httpClient = new DefaultHttpClient(ccm, params);
      httpClient.setKeepAliveStrategy(new FixedKeepAliveStrategy());

      HttpPost post = new HttpPost(url);

      StringEntity se = new StringEntity(xmlDoc, "UTF-8");

      post.setEntity(se);
      post.setHeader("Accept", "application/xml");
      post.setHeader("Content-type", "application/xml");
      // A gzip reply is detected through the Content-Encoding header below and unwrapped before
      // reading.
      post.setHeader("Accept-Encoding", "gzip");

      long start = System.currentTimeMillis();
      HttpResponse httpResponse = null;
      httpResponse = httpClient.execute(post);

      long elapsed = System.currentTimeMillis() - start;

      StringBuilder timingLog = new StringBuilder();

      timingLog.append("HTTPSResponse received in [").append(elapsed).append("ms]");

      HttpEntity entity = httpResponse.getEntity();
      // From here on, a failure while reading the body is reported in the catch with this HTTP
      // status instead of 9001, with message left null.
      code = httpResponse.getStatusLine().getStatusCode();

      StringBuilder statusLog = new StringBuilder();

      statusLog.append("https success, response code=").append(code);

      result.code = code;
      // With no entity the message stays null while the code is the HTTP status.
      if (entity != null) {
        is = entity.getContent();

        Header contentEncoding = httpResponse.getFirstHeader("Content-Encoding");
        if ((contentEncoding != null) && (contentEncoding.getValue().equalsIgnoreCase("gzip"))) {
          is = new GZIPInputStream(is);
        }

        String receivedXML = readStream(is);

        StringBuilder responseLog = new StringBuilder();

        responseLog.append("[Response XML]\n").append(receivedXML);

        result.message = receivedXML;
      }
    }
    catch (ClientProtocolException e)
    {
      // Protocol-level failures get their own code, 9002, so callApi can tell them apart from
      // other failures.
      result.code = 9002;

      StringBuilder protocolErrorLog = new StringBuilder();

      protocolErrorLog.append("https failed, ClientProtocolException code = 9002, ").append(e.getMessage());

      e.printStackTrace();
    }
    catch (Exception e)
    {
      result.code = code;

      StringBuilder errorLog = new StringBuilder();

      errorLog.append("https failed, code = 9001, ").append(e.getMessage());

      e.printStackTrace();
    } finally {
      // readStream already closes this stream on the normal path; this close covers failures that
      // happen before or during reading.
      if (is != null)
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return result;
  }

  /**
   * Reads the whole stream with the platform default charset and ends every line, the last one
   * included, with "\n". An IOException partway returns what was read so far, and the stream is
   * closed in every case.
   */
  private static String readStream(InputStream is)
  {
    StringBuilder sb = new StringBuilder();
    BufferedReader br = null;
    String line = null;
    try {
      br = new BufferedReader(new InputStreamReader(is));

      while ((line = br.readLine()) != null)
        sb.append(new StringBuilder(String.valueOf(line)).append("\n").toString());
    }
    catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (br != null)
        try {
          br.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      if (is != null)
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
    return sb.toString();
  }
}
