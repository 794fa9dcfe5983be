// Stand-in Minecraft server: loads the plug-ins and lets a person play them from a console.
package org.bukkit.craftbukkit.v1_16_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Main {

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."));
        for (String jar : args)
            server.load(new File(jar));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            System.out.println("> " + line);
            server.run(line);
        }
        server.stop();
    }
}
