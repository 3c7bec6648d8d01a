package stubs.server;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Stand-in for the meeting client's feedback FTP server (ftp.example:21, which can't be had here),
 * on Apache FtpServer: one user with the client's credentials, home in a temp folder holding
 * android/manual (the JVM property stubs.ftp.home names it), passive data on 127.0.0.1.
 */
final class FeedbackFtp {
    private FeedbackFtp() {}

    static void start() throws Exception {
        File home = Files.createTempDirectory("feedback-ftp").toFile();
        new File(home, "android/manual").mkdirs();
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("FTP_USER_PLACEHOLDER");
        user.setPassword("FTP_PASSWORD_PLACEHOLDER");
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);

        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        FtpServerFactory server = new FtpServerFactory();
        server.addListener("default", listener.createListener());
        server.setUserManager(users);
        server.createServer().start();
        System.setProperty("stubs.ftp.home", home.getPath());
    }
}
