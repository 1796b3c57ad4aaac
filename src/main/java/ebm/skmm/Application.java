package ebm.skmm;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/** 
 * Class Name : Application.java
 * Description : Main method of Springboot 
 *  
 */
@SpringBootApplication
public class Application {
    
	public static void main(String[] args) {
        SpringApplication.run(Application.class, args);
    }

}
