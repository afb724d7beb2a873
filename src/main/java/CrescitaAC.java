import processing.core.PApplet;

public class CrescitaAC extends PApplet {

  // i parametri:

  final float diametro = 3.0f; // diametro elemento
  final float passo = 0.5f; // di quanto varia il colore ad ogni step

  // i colori limite (r,g,b)
  final int cFondo = color(255); // colore di sfondo x lo 0

  final float cMin = 0; // colore minimo (per ciascun r,g,b)
  final float cMax = 200; // colore massimo (per ciascun r,g,b)

  int // variabili relative al canovaccio
  Xmin, Ymin, Xmax, Ymax;

  int X2, Y2, // baricentro o centro della figura di base 
  Xa, Ya, // x-y appoggio
  cPianta, // colore completo della pianta
      c;

  float rosso; // rosso "crescente" della funzione iniziale
  float verde; // verde fisso
  float blu; // blu "crescente" della funzione iniziale

  boolean rossoUP; // aumenta rosso?
  boolean bluUP; // aumenta blu?

  public void setup() {

    size(500, 500);

    smooth();

    strokeWeight(4);

    X2 = width / 2; // x centro del quadro
    Y2 = height / 2; // y

    Xmin = 0;
    Ymin = 0;
    // Last valid pixel index: with a width of 500, Xmax is 499.
    Xmax = width - 1;
    Ymax = height - 1;

    inizia();

  }

  public void mousePressed() {
    inizia();
  }

  // vari inizi
  
  public void inizia() {

    background(cFondo);

    rosso = random(cMin, cMax);
    
    verde = 125;
    
    blu = random(cMin, cMax);

    switch ((int) random(4)) {

      case 0:

      rossoUP = false;
      bluUP = false;
      
      break;
      
      case 1:
      
      rossoUP = true;
      bluUP = false;
      break;

      case 2:
      
      rossoUP = false;
      bluUP = true;
      
      break;
      
      case 3:
      
      rossoUP = true;
      bluUP = true;
      
      break;

    }
    nuovoColore();
    
    // Without this seed the search loop in draw never finds a colored pixel and never ends.
    ellipse(X2, Y2, diametro, diametro);

    // Restarts draw after noLoop stopped it when a previous plant reached a border.
    loop();

  } // fine inizia

  public void draw() {

    nuovoColore();

    daCapo(); // scegli il punto d'inizio

    do { // cerca posizione libera

      switch ((int) random(4)) {

        case 0: // riga fino a Xmin
        Xa--;
        
        // Leaving the canvas restarts the walker from a new border point, so get() is only called
        // inside the canvas.
        if (Xa < Xmin) daCapo();
        
        break;

        case 1: // riga fino a Xmax
        
        Xa++;
        if (Xa > Xmax) daCapo();
        
        break;

        case 2: // colonna fino a Ymin
        
        Ya--;
        if (Ya < Ymin) daCapo();
        
        break;

        case 3: // colonna fino a Ymax
        
        Ya++;
        if (Ya > Ymax) daCapo();
        
        break;

      }

      // Any pixel not exactly cFondo counts as part of the plant, including the faint edges left
      // by the translucent stroke.
      c = get(Xa, Ya);

    } while (c == cFondo);// il ciclo continua fino a quando non trova un punto già colorato 

    ellipse(Xa, Ya, diametro, diametro);
    
    // si ferma quando la "pianta" raggiunge uno dei bordi
    if (Xa <= Xmin || Xa >= Xmax || Ya <= Ymin || Ya >= Ymax) noLoop(); // uno dei bordi

  } // fine draw

  // sceglie un punto casuale sui bordi
  
  public void daCapo() {
    switch ((int) random(4)) {

      case 0: // colonna Xmin
      Xa = Xmin;
      // random(Ymax + 1) lies in [0, Ymax + 1), so the cast gives 0 to Ymax inclusive.
      Ya = (int) (random(Ymax + 1));
      
      break;

      case 1: // riga Ymin
      Xa = (int) (random(Xmax + 1));
      
      Ya = Ymin;
      
      break;

      case 2: // colonna Xmax
      Xa = Xmax;
      
      Ya = (int) (random(Ymax + 1));
      
      break;

      case 3: // riga Ymax
      Xa = (int) (random(Xmax + 1));
      
      Ya = Ymax;
      
      break;

    }
  } // fine daCapo

  public void nuovoColore() { // rapsodico: varia il rosso o il blu
    
    switch ((int) random(2)) {


      case 0:
      if (rossoUP) {
        rosso += passo;
        // The value can overshoot by up to passo before turning back: 199.8 + 0.5 = 200.3, then it
        // decreases.
        if (rosso >= cMax) rossoUP = false;
      } else {
        rosso -= passo;
        if (rosso <= cMin) rossoUP = true;
      }

      break;
      
      case 1:
      if (bluUP) {
        blu += passo;
        if (blu >= cMax) bluUP = false;
      } else {
        blu -= passo;
        if (blu <= cMin) bluUP = true;
      }

      break;

    }

    cPianta = color(rosso, verde, blu);
    
    stroke(cPianta, 50);
    
    fill(cPianta);

   // rimane il valore del colore: alla prossima volta riparte da 
   // quell'ultimo... e cosi' via
   
  } // fine nuovoColore

  static public void main(String[] args) {
    PApplet.main(new String[] { "--bgcolor=#F0F0F0", "CrescitaAC" });
  }
  
} // fine CrescitaAC
