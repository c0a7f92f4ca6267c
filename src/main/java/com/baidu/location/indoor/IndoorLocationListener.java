/*
 * Takes o.a callbacks carrying a distance and heading and keeps the shared g owner's position up
 * to date. Once a previous position exists, it computes a new one and may publish it as a
 * BDLocation. When the owner's map is loaded and ready, it first tries mapversion.a.a.a for the
 * current floor. Otherwise, or if that returns null, it calls the owner's a from lastLat/lastLon.
 * All state lives in owner, and the method is synchronized, so callbacks on one listener never
 * overlap.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class IndoorLocationListener implements o.a {
   /**
    * Every read and write in the callback goes through this one g instance.
    */
   final g owner;
   
   IndoorLocationListener(g owner) {
      this.owner = owner;
   }
   
   @Override
   public synchronized void a(double distance, double heading) {
      this.owner.sensorReady = true;
      this.owner.wifiReady = true;
      this.owner.smoothing = 0.4D;
      // Needs a prior fix: if both lastLat and lastLon are at most 0.1, the callback only sets the
      // flags and smoothing.
      if(this.owner.lastLon > 0.1D || this.owner.lastLat > 0.1D) {
         boolean matched = false;
         double[] position = null;
         if(this.owner.mapLoaded && this.owner.mapReady) {
            position = com.baidu.location.indoor.mapversion.a.a.a(this.owner.floor, distance, heading);
            matched = position != null;
         }

         // fall back to dead reckoning when no map match is available
         if(!this.owner.mapLoaded || !this.owner.mapReady || !matched) {
            position = this.owner.a(this.owner.lastLat, this.owner.lastLon, distance, heading);
         }

         this.owner.headings.add(Float.valueOf((float)heading));
         this.owner.lastHeading = heading;

         // Any exception raised below is caught and discarded, so the callback then ends without
         // output.
         try {
            // The comparison point is lastLocation when one is set, otherwise the raw
            // lastLat/lastLon pair.
            double refLat = this.owner.lastLat;
            double refLon = this.owner.lastLon;
            if(this.owner.lastLocation != null) {
               refLat = this.owner.lastLocation.getLatitude();
               refLon = this.owner.lastLocation.getLongitude();
            }

            // Rejects coordinates below 1.0 on either axis, and any position for which n.a against
            // the comparison point returns more than 10000. Nothing is published, and
            // lastLat/lastLon keep their old values.
            if(position[0] < 1.0D || position[1] < 1.0D || com.baidu.location.indoor.n.a(position[0], position[1], refLat, refLon) > 10000.0D) {
               return;
            }

            BDLocation location = new BDLocation();
            location.setLocType(161);
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            // The radius is 15 normally and 8 in BLE mode.
            location.setRadius(15.0F);
            if(this.owner.bleMode) {
               location.setRadius(8.0F);
            }

            location.setDirection((float)heading);
            location.setTime(this.owner.timeFormat.format(new Date()));
            // Only positions that pass the check above become the next starting point for the
            // owner's a.
            this.owner.lastLat = position[0];
            this.owner.lastLon = position[1];
            if(this.owner.floor != null) {
               location.setFloor(this.owner.floor);
            }

            if(this.owner.buildingId != null) {
               location.setBuildingID(this.owner.buildingId);
            }

            if(this.owner.buildingName != null) {
               location.setBuildingName(this.owner.buildingName);
            }

            location.setParkAvailable(this.owner.parkAvailable);
            // An explicit networkType wins; otherwise the label is "ble" in BLE mode and "wf"
            // otherwise.
            if(this.owner.networkType != null) {
               location.setNetworkLocationType(this.owner.networkType);
            } else {
               if(this.owner.bleMode) {
                  location.setNetworkLocationType("ble");
               } else {
                  location.setNetworkLocationType("wf");
               }
            }

            if(this.owner.indoorMode) {
               location.setIndoorLocMode(true);
               this.owner.drSteps++;
               // The track is cleared entirely once it holds more than 50 points, so after the add
               // it never exceeds 51.
               if(this.owner.track.size() > 50) {
                  this.owner.track.clear();
               }

               this.owner.track.add(this.owner.new TrackPoint(this.owner.stepCounter.d(), distance, heading));
               // Publishes only while drSteps stays under 60 and stepCounter.d() is a multiple of
               // 3. For example, d() values 3, 6 and 9 publish, while 4 and 5 do not.
               if(this.owner.drSteps < 60 && this.owner.stepCounter.d() % 3 == 0) {
                  this.owner.drCount++;
                  location.setNetworkLocationType("dr");
                  // location is retagged "dr", but only this "dr2" copy is passed on.
                  BDLocation drLocation = new BDLocation(location);
                  drLocation.setNetworkLocationType("dr2");

                  // Sent straight to resultCallback.a only when the callback exists, its c() is
                  // true and fixCount exceeds 2. It goes to g.access$9000 with 29 when fixCount is
                  // 2 or less, and with 21 when there is no callback or c() is false.
                  if(this.owner.resultCallback != null && this.owner.resultCallback.c()) {
                     if(this.owner.fixCount > 2L) {
                        this.owner.resultCallback.a(drLocation);
                     } else {
                        g.access$9000(this.owner, drLocation, 29);
                     }
                  } else {
                     g.access$9000(this.owner, drLocation, 21);
                  }
               }
            }
         } catch (Exception e) {
         }

      }
   }
}
