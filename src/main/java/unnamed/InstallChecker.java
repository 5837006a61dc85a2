package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;

import multime.MultiME;

final class InstallChecker extends Thread{


    private HttpConnection connection;

    private InputStream input;

    private String response;

    private final AppState appState;

    static {
        MultiME.classLoaded("w");
    }

    InstallChecker(AppState anAppState){
        super();
        appState = anAppState;


    }
    public final void run(){
        try {
            boolean flag = (CodeTable.getString(26)).equals("-1");
            StringBuffer stringbuffer = new StringBuffer();
            byte abyte1[] = TextUtil.toBytes(CodeTable.getString(254));
            byte abyte0[] = TextUtil.digest(abyte1);
            // hex string of the digest, two digits per byte
            for (int i = 0; i < abyte0.length; i++) {
                String s1 = Integer.toHexString(abyte0[i] & 0xff);
                String s2 = ((s1.length() != 1) ? "" : "0") + s1;
                stringbuffer.append(s2);
            }

            String s3 = CodeTable.getString(231);
            if (s3.equals("")) {
                s3 = "-1";
            }
            s3 = TextUtil.encode(s3);
            if (flag) {
                connection = (HttpConnection) Connector.open((new StringBuffer()).append("http://checkin.example/smaper_checkinstall1.php?os=java&version=Smaper%20v1.07j&resolution=8&smapeuser=").append(s3).append("&id=").append(stringbuffer.toString()).toString());
            } else
            {
                connection = (HttpConnection) Connector.open((new StringBuffer()).append("http://checkin.example/smaper_checkinstall1.php?os=java&version=Smaper%20v1.07j&resolution=8&smapeuser=").append(s3).append("&nocache=").append(CodeTable.getString(26)).append("&id=").append(stringbuffer.toString()).toString());
            }
            int j1 = connection.getResponseCode();
            if (j1 != 200) {
                throw new IOException();
            }
            input = ((InputConnection) (connection)).openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte abyte2[] = new byte[256];
            int l;
            while ((l = input.read(abyte2, 0, abyte2.length)) != -1) {
                bytes.write(abyte2, 0, l);
            }
            response = new String(bytes.toByteArray());
            String as[] = TextUtil.split(response, '|');
            if (as.length < (flag ? 4 : 3)) {
                throw new IOException();
            }
            boolean flag1 = false;
            // a first-run reply carries an extra leading field stored at 26
            if (!flag) {
                AppState.message = as[0];
                if (!(CodeTable.getString(234)).equals(((String) (as[2])))) {
                    flag1 = true;
                }
                CodeTable.setString(234, ((String) (as[2])));
                CodeTable.setString(233, ((String) (as[1])));
            } else {
                AppState.message = as[1];
                if (!(CodeTable.getString(234)).equals(((String) (as[3])))) {
                    flag1 = true;
                }
                CodeTable.setString(26, ((String) (as[0])));
                CodeTable.setString(234, ((String) (as[3])));
                CodeTable.setString(233, ((String) (as[2])));
            }
            if (flag1) {
                String s4 = CodeTable.getString(233);
                AppState.notifyUpdate(s4);

                return;
            }
        }
        catch(Exception ex){

        }
        finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (connection != null) {
                    connection.close();
                }
            } catch (IOException ex) {
            }
        }

    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {}


}
